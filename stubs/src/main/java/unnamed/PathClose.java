package unnamed;

/** Stand-in: PathNode.Close under another holder (same object as CloseNode.INSTANCE). */
public final class PathClose {
    public static final CloseNode INSTANCE = CloseNode.INSTANCE;

    private PathClose() {
    }
}
