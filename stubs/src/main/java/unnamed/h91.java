package unnamed;

/** Stand-in: IconComposable.render (material3 Icon) under its minified name. */
public final class h91 {
    private h91() {
    }

    public static void a(VectorIcon icon, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconComposable.render(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
