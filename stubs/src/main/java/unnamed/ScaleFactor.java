package unnamed;

/** Stand-in for Compose's ScaleFactor; UNSPECIFIED holds the bits of its NaN components. */
public final class ScaleFactor {
    public static final int UNSPECIFIED = 0x7fc00000;

    private ScaleFactor() {
    }
}
