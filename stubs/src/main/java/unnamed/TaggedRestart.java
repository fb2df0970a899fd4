package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the restart lambda (tag 13) of ComposableLayers.layoutWithState. */
public final class TaggedRestart implements Function2<Object, Object, Object> {
    private final LayoutState state;
    private final UiModifier modifier;
    private final Invokable2 policy;
    private final int changed;
    public final byte tag;

    public TaggedRestart(LayoutState state, UiModifier modifier, Invokable2 policy, int changed, byte tag) {
        this.state = state;
        this.modifier = modifier;
        this.policy = policy;
        this.changed = changed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposableLayers.layoutWithState(state, modifier, policy, (Composer) composer, RecomposeScopes.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
