package unnamed;

/**
 * Stand-in for Compose's BiasAlignment.Horizontal: the renamer's name is for the wrong axis, the
 * callers use it as a column's horizontal alignment (-1 start, 0 centre, 1 end). A row also takes
 * it as its vertical alignment (VerticalAlignment): VerifyEmailSentContent's warning row aligns to VERTICAL_TOP.
 */
public class VerticalBias implements VerticalAlignment {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public String toString() {
        return "BiasAlignment.Horizontal(" + bias + ")";
    }
}
