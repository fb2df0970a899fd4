package unnamed;

/** Stand-in for Compose's PathNode.RelativeArcTo (a); the two flags are stored as 1 or 0. */
public class PathRelativeArcTo extends PathNode {
    public PathRelativeArcTo(float rx, float ry, float rotation, boolean largeArc, boolean sweep, float dx, float dy) {
        super('a', rx, ry, rotation, largeArc ? 1 : 0, sweep ? 1 : 0, dx, dy);
    }
}
