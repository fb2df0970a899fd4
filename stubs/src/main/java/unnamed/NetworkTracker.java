package unnamed;

/** Stand-in for WorkManager's network state tracker: connected, metered and roaming as last seen. */
public class NetworkTracker extends ValueTracker {
    public volatile boolean connected;
    public volatile boolean metered;
    public volatile boolean roaming;

    public NetworkTracker() {
        super(null);
    }
}
