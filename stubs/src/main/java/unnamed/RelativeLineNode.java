package unnamed;

/** Stand-in for Compose's PathNode.RelativeLineTo (l). */
public class RelativeLineNode extends PathNode {
    public RelativeLineNode(float dx, float dy) {
        super('l', dx, dy);
    }
}
