package unnamed;

/** Stand-in for Compose's CompositionContext: the composition a subcomposition belongs to. */
public final class CompositionParent {
    public final UiComposer composer;

    CompositionParent(UiComposer composer) {
        this.composer = composer;
    }
}
