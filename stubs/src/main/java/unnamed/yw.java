package unnamed;

/** Stand-in: ColumnPolicy under its minified name (every column policy object is one). */
public final class yw extends ColumnPolicy {
    yw(Object arrangement, VerticalBias alignment) {
        super(arrangement, alignment);
    }
}
