package unnamed;

/** Stand-in: a merged holder of outlined throw helpers from the minified build. */
public final class kq0 {
    private kq0() {
    }

    /** A branch R8 proved unreachable: the observer it would call is of a type never created. */
    public static void q() {
        throw new IllegalStateException("unreachable: no observer of this type exists");
    }

    /** Reports a task's failure (logged); the task then returns null. */
    public static void p(Exception e) {
        java.util.logging.Logger.getLogger(kq0.class.getName()).log(java.util.logging.Level.WARNING, "task failed", e);
    }
}
