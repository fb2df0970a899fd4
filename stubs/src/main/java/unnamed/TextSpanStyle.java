package unnamed;

/**
 * Stand-in for Compose's SpanStyle: the colour and weight of a styled range. mask bit i set means
 * parameter i was left out (0 colour, 2 weight); the other slots are unused.
 */
public final class TextSpanStyle {
    public final long color;
    public final FontWeightValue fontWeight;

    public TextSpanStyle(long color, long fontSize, FontWeightValue fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
            Object fontFeatures, long letterSpacing, Object baselineShift, Object transform, Object locales, long background,
            Object decoration, Object shadow, int mask) {
        // Unlike SpanStyle, which stores every argument, only colour and weight are kept.
        this.color = (mask & 1) != 0 ? TextStyleSpec.UNSPECIFIED_COLOR : color;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
    }
}
