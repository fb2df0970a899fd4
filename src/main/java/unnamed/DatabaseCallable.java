/*
 * A Callable that performs one storage read for its owner when it runs. The kind byte picks either
 * record reads or property reads, and the three string arguments are passed through unchanged.
 * Every branch first makes sure the owner's manager has initialized its store, then reads from it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
   public final byte kind;
   public final String dbKey;
   public final String key;
   public final String value;
   public final StorageAccess owner;

   public DatabaseCallable(StorageAccess owner, String dbKey, String key, String value, byte kind) {
      this.kind = kind;
      this.dbKey = dbKey;
      this.key = key;
      this.value = value;
      this.owner = owner;
   }

   @Override
   public final Object call() {
      // Fields are copied to locals once, and every branch uses those same values.
      byte kind = this.kind;
      String value = this.value;
      String key = this.key;
      String dbKey = this.dbKey;
      StorageAccess owner = this.owner;
      // Kinds 0 and 1 read records, every other kind reads properties.
      switch (kind) {
         case 0: {
            StorageManager manager = owner.manager;
            // ensureInitialized must come before manager.store is read, and requireInitialized
            // then checks the store that was actually obtained.
            manager.ensureInitialized();
            DataStore store = manager.store;
            StorageManager.requireInitialized(store);
            // The record read returns its result directly, so call() hands back whatever the store
            // produces.
            return store.readRecords(dbKey, key, value);
         }
         case 1: {
            StorageManager manager = owner.manager;
            manager.ensureInitialized();
            DataStore store = manager.store;
            StorageManager.requireInitialized(store);
            return store.readRecords(dbKey, key, value);
         }
         case 2: {
            StorageManager manager = owner.manager;
            manager.ensureInitialized();
            DataStore store = manager.store;
            StorageManager.requireInitialized(store);
            return store.readProperties(dbKey, key, value);
         }
         // For example, kind 3 or any negative kind lands here and reads properties, the same as
         // kind 2.
         default: {
            StorageManager manager = owner.manager;
            manager.ensureInitialized();
            DataStore store = manager.store;
            StorageManager.requireInitialized(store);
            return store.readProperties(dbKey, key, value);
         }
      }
   }
}
