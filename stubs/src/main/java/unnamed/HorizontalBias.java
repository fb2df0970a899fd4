package unnamed;

/**
 * Stand-in for Compose's BiasAlignment.Vertical: the renamer's name is for the wrong axis, the
 * callers use it as a row's vertical alignment (-1 top, 0 centre, 1 bottom).
 */
public class HorizontalBias implements VerticalAlignment {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public String toString() {
        return "BiasAlignment.Vertical(" + bias + ")";
    }
}
