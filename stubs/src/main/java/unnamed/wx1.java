package unnamed;

/** Stand-in: BoxMeasurePolicy under its minified name (every box policy object is one). */
public final class wx1 extends LayoutPolicy {
    wx1(AlignmentSpec alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }
}
