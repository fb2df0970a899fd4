package unnamed;

/** Stand-in: NodeHelpers.setCompositeKeyHash under another name. */
public final class NodeHashes {
    private NodeHashes() {
    }

    public static void apply(int hash, Composer composer, NodeSetter setter, Composer composer2) {
        NodeHelpers.setCompositeKeyHash(hash, composer, setter, composer2);
    }
}
