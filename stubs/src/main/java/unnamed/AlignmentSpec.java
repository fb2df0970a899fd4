package unnamed;

/** Stand-in for Compose's BiasAlignment: a horizontal and a vertical bias (-1 start/top, 0 centre, 1 end/bottom). */
public class AlignmentSpec {
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentSpec(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /**
     * Unlike Compose's data class, there is no value equality and the field names are not printed.
     */
    @Override
    public String toString() {
        return "BiasAlignment(" + horizontalBias + ", " + verticalBias + ")";
    }
}
