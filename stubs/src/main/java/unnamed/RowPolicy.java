package unnamed;

/** Stand-in: RowMeasurePolicy under another name. */
public class RowPolicy extends RowMeasurePolicy {
    RowPolicy(Object arrangement, VerticalAlignment alignment) {
        super(arrangement, alignment);
    }
}
