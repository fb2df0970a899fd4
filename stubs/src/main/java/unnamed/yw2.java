package unnamed;

/** Stand-in: RowMeasurePolicy under its minified name (every row policy object is one). */
public final class yw2 extends RowPolicy {
    yw2(Object arrangement, gm alignment) {
        super(arrangement, alignment);
    }
}
