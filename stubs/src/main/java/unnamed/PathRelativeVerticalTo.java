package unnamed;

/** Stand-in: RelativeVerticalLineNode (RelativeVerticalTo) under another name. */
public final class PathRelativeVerticalTo extends RelativeVerticalLineNode {
    public PathRelativeVerticalTo(float dy) {
        super(dy);
    }
}
