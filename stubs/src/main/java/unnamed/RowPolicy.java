package unnamed;

/** Stand-in: RowMeasurePolicy under another name. */
public class RowPolicy extends RowMeasurePolicy {
    RowPolicy(Object arrangement, gm alignment) {
        super(arrangement, alignment);
    }
}
