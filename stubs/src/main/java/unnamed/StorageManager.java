package unnamed;

/** Stand-in for play-services-measurement's component manager: it owns the store and initializes it on first use. */
public final class StorageManager {
    public DataStore store;

    /** Creates and initializes the store on the calling (worker) thread if that has not happened yet. */
    public synchronized void ensureInitialized() {
        if (store == null) {
            store = new DataStore();
        }
        store.initialized = true;
    }

    public static void requireInitialized(DataStore store) {
        if (store == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!store.initialized) {
            throw new IllegalStateException("Component not initialized: " + store.getClass());
        }
    }
}
