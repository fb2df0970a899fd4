package unnamed;

/** Stand-in for Composer.Empty: the value of a slot that holds nothing yet. */
public final class ComposerConstants {
    public static final MultiHelper EMPTY = new MultiHelper((byte) 18);

    private ComposerConstants() {
    }
}
