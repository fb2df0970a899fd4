package unnamed;

/** Stand-in: Composer.Empty under its minified holder (same object as ComposerConstants.EMPTY). */
public final class a00 {
    public static final g5 a = ComposerConstants.EMPTY;

    private a00() {
    }
}
