package unnamed;

/** Stand-in for the shaded protobuf's ExtensionRegistryLite; these messages declare no extensions. */
public final class ig4 {
    public static final ig4 EMPTY = new ig4();
}
