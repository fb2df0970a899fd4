package unnamed;

/**
 * Stand-in for Compose's Updater on the node being emitted. The stand-in builds new nodes on
 * every pass, so each value is applied every time.
 */
public class NodeUpdater {
    NodeUpdater() {
    }

    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.apply(setter, value);
    }

    /**
     * Always applies; Compose's update skips applying while inserting.
     */
    public static void update(NodeSetter setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    /** Updater.reconcile(ApplyOnDeactivatedNodeAssertion): there are no deactivated nodes here. */
    public static void markUpdated(Composer composer) {
    }

    public static void applyKeyHash(Composer composer) {
        markUpdated(composer);
    }
}
