package unnamed;

/** Stand-in for Compose's BoxMeasurePolicy: a box with its content alignment. */
public class BoxMeasurePolicy extends MeasurePolicy {
    public final AlignmentSpec alignment;
    public final boolean propagateMinConstraints;

    BoxMeasurePolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        super("box");
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
