package unnamed;

/** Stand-in for Compose's RowMeasurePolicy: a row with its horizontal arrangement and vertical alignment. */
public class RowMeasurePolicy extends MeasurePolicy {
    public final Object arrangement;
    public final VerticalAlignment alignment;

    RowMeasurePolicy(Object arrangement, VerticalAlignment alignment) {
        super("row");
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
