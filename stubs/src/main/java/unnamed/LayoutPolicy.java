package unnamed;

/** Stand-in: BoxMeasurePolicy under another name. */
public class LayoutPolicy extends BoxMeasurePolicy {
    LayoutPolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }
}
