package unnamed;

/** Stand-in: LineNode (LineTo) under its minified name. */
public final class le2 extends LineNode {
    public le2(float x, float y) {
        super(x, y);
    }
}
