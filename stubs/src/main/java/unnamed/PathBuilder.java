package unnamed;

/** Stand-in: VectorPathBuilder (Compose's PathBuilder) under another name. */
public final class PathBuilder extends VectorPathBuilder {
    public PathBuilder(byte b) {
        super(b);
    }
}
