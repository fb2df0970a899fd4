package unnamed;

/** Stand-in for Compose's PathNode.HorizontalTo (H). */
public class HorizontalLineNode extends PathNode {
    public HorizontalLineNode(float x) {
        super('H', x);
    }
}
