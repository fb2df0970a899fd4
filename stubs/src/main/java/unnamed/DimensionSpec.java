package unnamed;

/** Stand-in for a dimension given in pixels. */
public final class DimensionSpec implements SizeSpec {
    public final int value;

    public DimensionSpec(int value) {
        this.value = value;
    }
}
