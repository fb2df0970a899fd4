package unnamed;

/** Stand-in: ColumnLayout.measurePolicy under its minified name. */
public final class ww {
    private ww() {
    }

    public static yw a(Object arrangement, VerticalBias alignment, Composer composer, int changed) {
        return (yw) ColumnLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}
