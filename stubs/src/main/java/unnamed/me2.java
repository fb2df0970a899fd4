package unnamed;

/** Stand-in: MoveNode (MoveTo) under its minified name. */
public final class me2 extends MoveNode {
    public me2(float x, float y) {
        super(x, y);
    }
}
