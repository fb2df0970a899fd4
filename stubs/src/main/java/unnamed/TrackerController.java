package unnamed;

/**
 * Stand-in for WorkManager's tracker-based controllers, by kind: 0 battery charging, 1 battery not
 * low, 2 network connected, 3 network unmetered, 4 storage not low.
 */
public final class TrackerController implements Controller {
    private final ValueTracker tracker;
    public final byte kind;

    public TrackerController(ValueTracker tracker, byte kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
