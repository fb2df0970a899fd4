package unnamed;

/** Stand-in for WorkManager's network state tracker. */
public class NetworkTracker extends ValueTracker {
    public NetworkTracker() {
        super(null);
    }
}
