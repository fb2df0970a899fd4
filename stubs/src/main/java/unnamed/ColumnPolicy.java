package unnamed;

/** Stand-in for Compose's ColumnMeasurePolicy: a column with its vertical arrangement and horizontal alignment. */
public class ColumnPolicy extends MeasurePolicy {
    public final Object arrangement;
    public final VerticalBias alignment;

    ColumnPolicy(Object arrangement, VerticalBias alignment) {
        super("column");
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
