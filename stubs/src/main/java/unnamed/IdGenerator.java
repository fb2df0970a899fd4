package unnamed;

/** Stand-in for Compose's snapshot lock and next snapshot id (SnapshotKt.lock, nextSnapshotId). */
public class IdGenerator {
    public static final Object LOCK = new Object();
    /** Id 1 is the global snapshot's. */
    public static long nextId = 2L;

    IdGenerator() {
    }
}
