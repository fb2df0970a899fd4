package unnamed;

/** Stand-in: ComposeUiNode.Companion's setters under their minified names (see NodeSetters). */
public final class wg3 {
    public static final df f = NodeSetters.SET_MEASURE_POLICY;
    public static final df e = NodeSetters.SET_LOCAL_MAP;
    public static final df u = NodeSetters.SET_COMPOSITE_KEY_HASH;
    public static final df d = NodeSetters.SET_MODIFIER;

    private wg3() {
    }
}
