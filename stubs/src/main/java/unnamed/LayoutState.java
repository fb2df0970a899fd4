package unnamed;

import kotlin.Unit;

/**
 * Stand-in for Compose's SubcomposeLayoutState: its node setters (the state's root node, which
 * holds the state as its value, the parent composition, the measure policy) and the node it runs on.
 */
public final class LayoutState {
    public final ReusePolicies reusePolicy;
    public UiNode root;
    public CompositionParent parent;
    public final NodeSetter stateSetter = (node, state) -> {
        ((LayoutState) state).root = (UiNode) node;
        ((UiNode) node).value = state;
        return Unit.INSTANCE;
    };
    public final NodeSetter contextSetter = (node, parent) -> {
        this.parent = (CompositionParent) parent;
        return Unit.INSTANCE;
    };
    public final NodeSetter policySetter = (node, policy) -> {
        ((UiNode) node).kind = "subcompose";
        ((UiNode) node).policy = policy;
        return Unit.INSTANCE;
    };

    public LayoutState(ReusePolicies reusePolicy) {
        this.reusePolicy = reusePolicy;
    }

    /** The stand-in composes every child again on each pass, so there is nothing left to force. */
    public void forceRecomposeChildren() {
    }
}
