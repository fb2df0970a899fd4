package unnamed;

/** Stand-in for the library host of DelayedActionRunnable: d() gives the receiver of the delayed action. */
public interface n60 {
    Receiver d();

    /** Takes the action when its delay is over. */
    interface Receiver {
        void e(z01 action);
    }
}
