package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's OwnerSnapshotObserver, with its SnapshotStateObserver. */
public final class OwnerSnapshotObserver {
    public final SnapshotStateObserver observer = new SnapshotStateObserver();

    /** Stand-in for SnapshotStateObserver: a write to a state that a scope's block read calls that scope's onChanged. */
    public static final class SnapshotStateObserver {
        private final Map<Object, Set<Object>> reads = new ConcurrentHashMap<>();
        private final Map<Object, Function1<Object, ?>> callbacks = new ConcurrentHashMap<>();

        SnapshotStateObserver() {
            // Listens from construction on and never stops, whereas Compose's
            // SnapshotStateObserver listens only between start() and stop().
            StateTracker.LISTENERS.add(this::changed);
        }

        /** Runs block and records what it read for scope. */
        @SuppressWarnings("unchecked")
        public void observeReads(Object scope, Function1<?, ?> onChanged, Function0<?> block) {
            callbacks.put(scope, (Function1<Object, ?>) onChanged);
            reads.put(scope, StateTracker.readsDuring(block));
        }

        private void changed(Object state) {
            for (Map.Entry<Object, Set<Object>> entry : reads.entrySet()) {
                if (entry.getValue().contains(state) && reads.remove(entry.getKey(), entry.getValue())) {
                    callbacks.get(entry.getKey()).invoke(entry.getKey());
                }
            }
        }
    }
}
