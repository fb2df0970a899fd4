package unnamed;

/** ButtonSizes under its minified name. */
public final class zw2 {
    private zw2() {
    }

    public static vz1 a() {
        return ButtonSizes.defaultSize();
    }
}
