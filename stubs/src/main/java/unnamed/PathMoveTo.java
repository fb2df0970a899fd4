package unnamed;

/** Stand-in: MoveNode (MoveTo) under another name. */
public final class PathMoveTo extends MoveNode {
    public PathMoveTo(float x, float y) {
        super(x, y);
    }
}
