package unnamed;

/** Stand-in: SpacedArrangement under its minified name. */
public final class ve extends SpacedArrangement {
    public ve(float space, cn0 alignment) {
        super(space, alignment);
    }
}
