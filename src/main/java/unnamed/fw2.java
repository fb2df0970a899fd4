package unnamed;

/**
 * Merged static holder from the minified build: some of the app's own composables together with
 * unrelated library statics that R8 put under one name. Only the members callers use.
 */
public final class fw2 {
    private fw2() {
    }

    /** Compose's materializeModifier (see CoreUtils). */
    public static UiModifier K(Composer composer, UiModifier modifier) {
        return CoreUtils.materializeModifier(composer, modifier);
    }

    /** Divider (see ComposeUi.divider). */
    public static void c(UiModifier modifier, Composer composer, int changed, int defaults) {
        ComposeUi.divider(modifier, composer, changed, defaults);
    }

    /** A section header above a group of rows. */
    public static void d(String title, UiModifier modifier, Composer composer, int changed, int defaults) {
        composer.emit("header", title, (defaults & 2) != 0 || modifier == null ? Modifiers.EMPTY : modifier);
    }

    /** Themed surface modifier (see ComposeUi.background). */
    public static UiModifier H(UiModifier modifier, Object shape, float elevation, Composer composer, int changed) {
        return ComposeUi.background(modifier, shape, elevation, composer, changed);
    }
}
