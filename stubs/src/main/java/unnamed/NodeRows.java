package unnamed;

/** Stand-in: NodeUpdater under the names ComposableLayers uses. */
public final class NodeRows extends NodeUpdater {
    private NodeRows() {
    }

    public static void composeRow(NodeSetter setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void finishRow(Composer composer) {
        markUpdated(composer);
    }
}
