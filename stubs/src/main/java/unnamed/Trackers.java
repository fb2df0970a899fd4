package unnamed;

import android.content.Context;

/**
 * Stand-in for WorkManager's Trackers: battery charging (primary), battery not low (receiver),
 * storage not low (secondary) and the network state.
 */
public final class Trackers {
    public final Context context;
    public final ValueTracker primaryTracker;
    public final BroadcastTracker receiverTracker;
    public final ValueTracker secondaryTracker;
    public final NetworkTracker networkTracker;

    public Trackers(Context context, ValueTracker primaryTracker, BroadcastTracker receiverTracker, ValueTracker secondaryTracker,
            NetworkTracker networkTracker) {
        this.context = context;
        this.primaryTracker = primaryTracker;
        this.receiverTracker = receiverTracker;
        this.secondaryTracker = secondaryTracker;
        this.networkTracker = networkTracker;
    }
}
