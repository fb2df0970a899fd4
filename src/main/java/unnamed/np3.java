package unnamed;

/**
 * Merged static holder from the minified build: some of the app's own composables together with
 * unrelated library statics that R8 put under one name. Only the members callers use.
 */
public final class np3 {
    private np3() {
    }

    /** Modifier.clip(shape) (see ComposeHelpers). */
    public static UiModifier A(UiModifier modifier, Object shape) {
        return ComposeHelpers.clip(modifier, shape);
    }

    /** A loading mark shown while a screen's data is not there yet. */
    public static void d(Object modifier, Object color, Composer composer, int changed, int defaults) {
        composer.emit("progress", "Memuat\u2026", (defaults & 1) != 0 || modifier == null ? Modifiers.EMPTY : (UiModifier) modifier);
    }
}
