package unnamed;

/** Stand-in: Composer.Empty under another holder (same object as ComposerConstants.EMPTY). */
public final class ComposeSentinels {
    public static final g5 EMPTY = ComposerConstants.EMPTY;

    private ComposeSentinels() {
    }
}
