package unnamed;

/** Stand-in: a merged holder of outlined throw helpers from the minified build. */
public final class kq0 {
    private kq0() {
    }

    /** A branch R8 proved unreachable: the observer it would call is of a type never created. */
    public static void q() {
        throw new IllegalStateException("unreachable: no observer of this type exists");
    }

    /** Rethrows a task's failure, unchecked. */
    public static void p(Exception e) {
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        throw new RuntimeException(e);
    }
}
