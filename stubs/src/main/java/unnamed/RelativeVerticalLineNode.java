package unnamed;

/** Stand-in for Compose's PathNode.RelativeVerticalTo (v). */
public class RelativeVerticalLineNode extends PathNode {
    public RelativeVerticalLineNode(float dy) {
        super('v', dy);
    }
}
