package unnamed;

/**
 * Stand-in: TextStyle under its minified name; every style object is one of these. Colour and
 * spacing arguments 16 and 0x7fc00000 mean Color.Unspecified and TextUnit.Unspecified.
 */
public final class zl3 extends TextStyle {
    public static final long UNSPECIFIED_COLOR = 16L;
    public static final long UNSPECIFIED_UNIT = 0x7fc00000L;

    public zl3(long color, long fontSize, FontWeightValue fontWeight, long letterSpacing, long lineHeight) {
        super(color, fontSize, fontWeight, letterSpacing, lineHeight);
    }

    public static zl3 a(zl3 style, long color, long fontSize, FontWeightValue fontWeight, Object fontStyle, long letterSpacing,
            Object fontFamily, long lineHeight, Object textAlign, int mask) {
        return (zl3) TextStyleSpec.copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, lineHeight, textAlign,
                mask);
    }
}
