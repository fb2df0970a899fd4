package unnamed;

/** Stand-in: SolidBrush (SolidColor) under its minified name. */
public final class v93 extends SolidBrush {
    public v93(long value) {
        super(value);
    }
}
