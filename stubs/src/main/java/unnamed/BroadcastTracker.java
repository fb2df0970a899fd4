package unnamed;

/** Stand-in for WorkManager's BatteryNotLowTracker (a broadcast-fed tracker of a Boolean). */
public class BroadcastTracker extends ValueTracker {
    public BroadcastTracker(Object state) {
        super(state);
    }
}
