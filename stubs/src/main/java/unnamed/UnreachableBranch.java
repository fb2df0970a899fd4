package unnamed;

/** Stand-in for R8's outlined throw of a branch it proved unreachable. */
public final class UnreachableBranch {
    private UnreachableBranch() {
    }

    /** The observer this branch would call is of a type never created. */
    public static void fail() {
        throw new IllegalStateException("unreachable: no observer of this type exists");
    }
}
