package unnamed;

/** Stand-in: NodeHelpers.setCompositeKeyHash under another name. */
public final class NodeHashes {
    private NodeHashes() {
    }

    public static void apply(int hash, UiComposer composer, NodeSetter setter, UiComposer composer2) {
        NodeHelpers.setCompositeKeyHash(hash, composer, setter, composer2);
    }
}
