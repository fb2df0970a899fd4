package unnamed;

/** Stand-in for Compose's Color constants as packed longs (sRGB ARGB in the high 32 bits). */
public final class ColorValues {
    public static final long BLACK = 0xFF000000L << 32;

    private ColorValues() {
    }
}
