package unnamed;

/** Stand-in: Composer.Empty under another holder (same object as ComposerConstants.EMPTY). */
public final class EmptyMarker {
    public static final MultiHelper VALUE = ComposerConstants.EMPTY;
    public static final MultiHelper insertLock = ComposerConstants.EMPTY;

    private EmptyMarker() {
    }
}
