package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class dg1 {
    private dg1() {
    }

    /** Updater.set (see NodeUpdater). */
    public static void A(df setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Updater.reconcile(ApplyOnDeactivatedNodeAssertion) (see NodeUpdater). */
    public static void x(Composer composer) {
        NodeUpdater.markUpdated(composer);
    }

    /** A material icon getter (see MaterialIcons). */
    public static VectorIcon n() {
        return MaterialIcons.info();
    }
}
