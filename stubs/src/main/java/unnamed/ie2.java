package unnamed;

/** Stand-in: PathNode.Close under its minified holder (same object as CloseNode.INSTANCE). */
public final class ie2 {
    public static final CloseNode c = CloseNode.INSTANCE;

    private ie2() {
    }
}
