package unnamed;

/** Stand-in for Compose's PathNode.Close (Z). */
public final class CloseNode extends PathNode {
    public static final CloseNode INSTANCE = new CloseNode();

    private CloseNode() {
        super('Z');
    }
}
