package unnamed;

/** Stand-in: RowLayout.measurePolicy under its minified name. */
public final class xw2 {
    private xw2() {
    }

    public static yw2 a(Object arrangement, gm alignment, Composer composer, int changed) {
        return (yw2) RowLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}
