package unnamed;

/** Stand-in for gRPC's SharedResourceHolder.Resource, closing side (close). */
public interface Cleaner {
    void shutdownExecutor(Object executor);
}
