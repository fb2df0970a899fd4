package unnamed;

/** Stand-in for Compose's PathNode.MoveTo (M). */
public class MoveNode extends PathNode {
    public MoveNode(float x, float y) {
        super('M', x, y);
    }
}
