package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for the restart lambda of ComposableLayers.layout (SubcomposeLayout(modifier, policy)). */
public final class LayoutRestart implements Function2<Object, Object, Object> {
    private final UiModifier modifier;
    private final Invokable2 policy;
    private final int changed;
    private final int defaults;

    public LayoutRestart(UiModifier modifier, Invokable2 policy, int changed, int defaults) {
        this.modifier = modifier;
        this.policy = policy;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposableLayers.layout(modifier, policy, (Composer) composer, RecomposeScopes.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
