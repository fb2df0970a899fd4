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

    @Override
    public boolean isConstrained() {
        switch (kind) {
            case 2:
                return !((NetworkTracker) tracker).connected;
            case 3:
                return !((NetworkTracker) tracker).connected || ((NetworkTracker) tracker).metered;
            default:
                return !Boolean.TRUE.equals(tracker.state);
        }
    }
}
