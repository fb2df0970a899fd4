package unnamed;

/** Stand-in for Compose's FontWeight companion constants (the same objects as dw0's and FontWeightValue's). */
public final class FontWeights {
    public static final FontWeightValue MEDIUM = dw0.f;
    public static final FontWeightValue SEMI_BOLD = dw0.u;
    public static final FontWeightValue BOLD = FontWeightValue.BOLD;

    private FontWeights() {
    }
}
