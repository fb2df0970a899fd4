package unnamed;

/** Stand-in for WorkManager's NetworkNotRoamingControllerPre28: held back offline or while roaming. */
public final class NetworkStateController implements Controller {
    private final NetworkTracker tracker;

    public NetworkStateController(NetworkTracker tracker) {
        this.tracker = tracker;
    }
}
