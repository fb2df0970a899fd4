package unnamed;

/** Stand-in for gRPC's SharedResourceHolder.Resource, creating side (create). */
public interface Scheduler {
    Object createExecutor();
}
