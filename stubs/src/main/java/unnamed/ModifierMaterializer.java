package unnamed;

/** Stand-in: CoreUtils.materializeModifier under the (misleading) name ComposableLayers uses. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier getSVGMemoryCache(Composer composer, Modifier modifier) {
        return CoreUtils.materializeModifier(composer, modifier);
    }
}
