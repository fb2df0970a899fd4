package unnamed;

/** Stand-in for Compose's CompositionContext: the composition a subcomposition belongs to. */
public final class CompositionParent {
    public final Composer composer;

    CompositionParent(Composer composer) {
        this.composer = composer;
    }
}
