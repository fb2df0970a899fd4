package unnamed;

/** Stand-in: RelativeLineNode (RelativeLineTo) under its minified name. */
public final class te2 extends RelativeLineNode {
    public te2(float dx, float dy) {
        super(dx, dy);
    }
}
