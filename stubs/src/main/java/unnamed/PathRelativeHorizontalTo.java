package unnamed;

/** Stand-in: RelativeHorizontalLineNode (RelativeHorizontalTo) under another name. */
public final class PathRelativeHorizontalTo extends RelativeHorizontalLineNode {
    public PathRelativeHorizontalTo(float dx) {
        super(dx);
    }
}
