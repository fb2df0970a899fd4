package unnamed;

/** Stand-in for the library host of DelayedActionRunnable: getReceiver() gives the receiver of the delayed action. */
public interface DelayedActionHost {
    Receiver getReceiver();

    /** Takes the action when its delay is over. */
    interface Receiver {
        void receive(ActionPayload action);
    }
}
