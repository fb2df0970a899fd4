package unnamed;

/** Stand-in for Compose's PathNode.RelativeMoveTo (m). */
public class PathRelativeMoveTo extends PathNode {
    public PathRelativeMoveTo(float dx, float dy) {
        super('m', dx, dy);
    }
}
