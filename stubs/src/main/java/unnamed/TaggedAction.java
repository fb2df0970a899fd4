package unnamed;

/** Stand-in for SubcomposeLayout's side effect (tag 28): state.forceRecomposeChildren(). */
public final class TaggedAction implements Action {
    private final LayoutState state;
    public final byte tag;

    public TaggedAction(LayoutState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        state.forceRecomposeChildren();
        return kotlin.Unit.INSTANCE;
    }
}
