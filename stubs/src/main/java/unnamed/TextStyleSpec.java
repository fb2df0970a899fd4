package unnamed;

/**
 * Stand-in for Compose's TextStyle: the attributes the screens set. Colours are packed Color
 * longs and sizes packed TextUnit longs (see ComposeHelpers.sp). Colour and spacing arguments 16 and
 * 0x7fc00000 mean Color.Unspecified and TextUnit.Unspecified.
 */
public class TextStyleSpec {
    public static final long UNSPECIFIED_COLOR = 16L;
    public static final long UNSPECIFIED_UNIT = 0x7fc00000L;

    public final long color;
    public final long fontSize;
    public final FontWeightValue fontWeight;
    public final long letterSpacing;
    public final long lineHeight;

    TextStyleSpec(long color, long fontSize, FontWeightValue fontWeight, long letterSpacing, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }

    /**
     * TextStyle.copy$default: mask bit i set keeps the style's own value of parameter i (0 colour,
     * 1 font size, 2 weight, 7 letter spacing, 17 line height); the Object slots are unused.
     */
    public static TextStyleSpec copy(TextStyleSpec style, long color, long fontSize, FontWeightValue fontWeight, Object fontStyle,
            long letterSpacing, Object fontFamily, long lineHeight, Object textAlign, int mask) {
        // Unlike TextStyle.copy, fontStyle, fontFamily and textAlign are ignored, so copies never
        // carry them.
        return new TextStyleSpec((mask & 1) != 0 ? style.color : color, (mask & 2) != 0 ? style.fontSize : fontSize,
                (mask & 4) != 0 ? style.fontWeight : fontWeight, (mask & 128) != 0 ? style.letterSpacing : letterSpacing,
                (mask & 131072) != 0 ? style.lineHeight : lineHeight);
    }

    public static TextStyleSpec copyOf(TextStyleSpec style, long color, long fontSize, FontWeightValue fontWeight, Object fontStyle,
            long letterSpacing, Object fontFamily, long lineHeight, Object textAlign, int mask) {
        return copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, lineHeight, textAlign, mask);
    }

    @Override
    public String toString() {
        return "TextStyle(fontSize=" + Long.toHexString(fontSize) + ", fontWeight=" + fontWeight + ")";
    }
}
