package unnamed;

/** Stand-in for Firebase's ComponentFactory (create from a container). */
public interface Provider {
    Object getExecutor(ComponentLookup container);
}
