package unnamed;

/** Stand-in for Compose's rememberCompositionContext (under a misleading name). */
public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    public static CompositionParent imageToBuffer(Composer composer) {
        Object held = composer.rememberedValue();
        if (!(held instanceof CompositionParent)) {
            held = new CompositionParent(composer);
            composer.updateRememberedValue(held);
        }
        return (CompositionParent) held;
    }
}
