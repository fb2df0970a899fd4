package unnamed;

/** ButtonSizes under its minified name. */
public final class zw2 {
    private zw2() {
    }

    public static UiModifier a() {
        return ButtonSizes.defaultSize();
    }
}
