package unnamed;

/** Stand-in: Composer.Empty under another holder (same object as ComposerConstants.EMPTY). */
public final class EmptyMarker {
    public static final g5 VALUE = ComposerConstants.EMPTY;
    public static final g5 insertLock = ComposerConstants.EMPTY;

    private EmptyMarker() {
    }
}
