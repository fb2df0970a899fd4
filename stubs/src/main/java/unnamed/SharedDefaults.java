package unnamed;

/** Stand-in for a library object VectorPathBuilder.get reads only to have it initialised. */
public final class SharedDefaults {
    public static final Object instance = new SharedDefaults();

    private SharedDefaults() {
    }
}
