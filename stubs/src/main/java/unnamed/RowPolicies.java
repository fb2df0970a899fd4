package unnamed;

/** Stand-in: RowLayout.measurePolicy under another name. */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowMeasurePolicy create(Object arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return RowLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}
