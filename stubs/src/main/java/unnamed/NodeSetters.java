package unnamed;

import kotlin.Unit;

/**
 * Stand-in for ComposeUiNode.Companion's setters: the measure policy names the node's kind and
 * the modifier is kept on the node; locals and the key hash need nothing here.
 */
public final class NodeSetters {
    public static final NodeSetter SET_MEASURE_POLICY = new Setter(0);
    public static final NodeSetter SET_LOCAL_MAP = new Setter(1);
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = new Setter(2);
    public static final NodeSetter SET_MODIFIER = new Setter(3);
    public static final NodeSetter SET_LOCALS = SET_LOCAL_MAP;
    public static final NodeSetter SET_HASH = SET_COMPOSITE_KEY_HASH;
    public static final NodeSetter setLocalMap = SET_LOCAL_MAP;
    public static final NodeSetter setKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final NodeSetter setModifier = SET_MODIFIER;

    private NodeSetters() {
    }

    private static final class Setter implements NodeSetter {
        private final int what;

        Setter(int what) {
            this.what = what;
        }

        @Override
        public Object invoke(Object target, Object value) {
            UiNode node = (UiNode) target;
            if (what == 0 && value instanceof MeasurePolicy) {
                node.policy = value;
                node.kind = ((MeasurePolicy) value).kind;
            } else if (what == 3) {
                node.modifier = (UiModifier) value;
            }
            return Unit.INSTANCE;
        }
    }
}
