package unnamed;

/** Stand-in: Composer.Empty under another holder (same object as ComposerConstants.EMPTY). */
public final class ComposeSentinels {
    public static final MultiHelper EMPTY = ComposerConstants.EMPTY;

    private ComposeSentinels() {
    }
}
