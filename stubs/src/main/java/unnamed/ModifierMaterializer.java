package unnamed;

/** Stand-in: CoreUtils.materializeModifier under the (misleading) name ComposableLayers uses. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier getSVGMemoryCache(Composer composer, UiModifier modifier) {
        return CoreUtils.materializeModifier(composer, modifier);
    }
}
