package unnamed;

/** Stand-in for Compose's PathNode.LineTo (L). */
public class LineNode extends PathNode {
    public LineNode(float x, float y) {
        super('L', x, y);
    }
}
