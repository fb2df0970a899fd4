package unnamed;

/** Stand-in for Compose's PathNode.VerticalTo (V). */
public class VerticalLineNode extends PathNode {
    public VerticalLineNode(float y) {
        super('V', y);
    }
}
