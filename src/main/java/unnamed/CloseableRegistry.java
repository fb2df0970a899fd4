/*
 * Keeps named and unnamed AutoCloseable resources for an owner and closes all of them once when
 * the owner is cleared. The named resources sit in a map guarded by the store's lock. After
 * close() marks the store as cleared, each new resource is closed at once instead of being stored.
 * Subclasses hook into clearing through onCleared().
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableRegistry {
   public final CloseableStore closeables = new CloseableStore();

   public final void addCloseable(String key, AutoCloseable closeable) {
      CloseableStore store = this.closeables;
      // Once the store is cleared, nothing else would ever close this resource, so it is closed
      // right away.
      if (store.cleared) {
         CloseableStore.closeResource(closeable);
      } else {
         AutoCloseable previous;
         synchronized(store.lock) {
            // Storing under an existing key replaces the old value, and the replaced resource is
            // closed afterwards, outside the lock.
            previous = (AutoCloseable)store.keyedCloseables.put(key, closeable);
         }

         CloseableStore.closeResource(previous);
      }
   }

   public final void close() {
      CloseableStore store = this.closeables;
      if (!store.cleared) {
         // The flag is set before the lock is taken, so a concurrent addCloseable that sees it
         // closes its resource instead of storing it.
         store.cleared = true;
         synchronized(store.lock) {
            Iterator iterator = store.keyedCloseables.values().iterator();

            while(iterator.hasNext()) {
               CloseableStore.closeResource((AutoCloseable)iterator.next());
            }

            iterator = store.unkeyedCloseables.iterator();

            while(iterator.hasNext()) {
               CloseableStore.closeResource((AutoCloseable)iterator.next());
            }

            // Only the unkeyed list is emptied, so getCloseable still finds keyed entries after
            // clearing.
            store.unkeyedCloseables.clear();
         }
      }

      // This runs on every call to close, including repeated ones where nothing was left to close.
      this.onCleared();
   }

   public final AutoCloseable getCloseable(String key) {
      CloseableStore store = this.closeables;
      synchronized(store.lock) {
         return (AutoCloseable)store.keyedCloseables.get(key);
      }
   }

   public void onCleared() {
   }
}
