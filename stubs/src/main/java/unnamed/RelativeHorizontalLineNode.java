package unnamed;

/** Stand-in for Compose's PathNode.RelativeHorizontalTo (h). */
public class RelativeHorizontalLineNode extends PathNode {
    public RelativeHorizontalLineNode(float dx) {
        super('h', dx);
    }
}
