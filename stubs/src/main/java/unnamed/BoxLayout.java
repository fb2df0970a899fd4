package unnamed;

/** Stand-in for Compose's maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
public final class BoxLayout {
    private BoxLayout() {
    }

    /**
     * Makes a new policy on every call, unlike Compose, which reuses cached policies for its
     * standard alignments.
     */
    public static LayoutPolicy measurePolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) without content. */
    public static void box(UiModifier modifier, Composer composer, int changed) {
        composer.emit("box", null, modifier);
    }
}
