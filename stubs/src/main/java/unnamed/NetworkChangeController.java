package unnamed;

/** Stand-in for WorkManager's NetworkMeteredControllerPre28: held back offline or off a metered network. */
public final class NetworkChangeController implements Controller {
    private final NetworkTracker tracker;

    public NetworkChangeController(NetworkTracker tracker) {
        this.tracker = tracker;
    }
}
