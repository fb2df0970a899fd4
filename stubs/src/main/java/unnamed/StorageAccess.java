package unnamed;

/** Stand-in for the play-services-measurement service part that reaches the store through its manager. */
public final class StorageAccess {
    public final StorageManager manager;

    public StorageAccess(StorageManager manager) {
        this.manager = manager;
    }
}
