package unnamed;

/** Stand-in for Compose's FontWeight companion constants. */
public final class FontWeights {
    public static final FontWeightValue MEDIUM = new FontWeightValue(500);
    public static final FontWeightValue SEMI_BOLD = new FontWeightValue(600);
    public static final FontWeightValue BOLD = FontWeightValue.BOLD;

    private FontWeights() {
    }
}
