package unnamed;

/** Stand-in for Compose's maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static LayoutPolicy measurePolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new wx1(alignment, propagateMinConstraints);
    }
}
