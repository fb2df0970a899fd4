package unnamed;

/** Stand-in for kotlin's "when" fall-through: throws NoWhenBranchMatchedException. */
public final class Exceptions {
    private Exceptions() {
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
