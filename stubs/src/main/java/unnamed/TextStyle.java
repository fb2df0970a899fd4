package unnamed;

/** Stand-in: TextStyleSpec under Compose's own name. */
public class TextStyle extends TextStyleSpec {
    TextStyle(long color, long fontSize, FontWeightValue fontWeight, long letterSpacing, long lineHeight) {
        super(color, fontSize, fontWeight, letterSpacing, lineHeight);
    }

    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeightValue fontWeight, Object fontStyle,
            long letterSpacing, Object fontFamily, long lineHeight, Object textAlign, int mask) {
        return (TextStyle) TextStyleSpec.copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, lineHeight,
                textAlign, mask);
    }
}
