package unnamed;

/** Stand-in: BoxLayout.measurePolicy under another name. */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static BoxMeasurePolicy create(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return BoxLayout.measurePolicy(alignment, propagateMinConstraints);
    }
}
