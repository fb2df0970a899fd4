package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's OwnerSnapshotObserver; a is its SnapshotStateObserver. */
public final class jc2 {
    public final Observer a = new Observer();

    /** Stand-in for SnapshotStateObserver: a write to a state that a scope's block read calls that scope's onChanged. */
    public static final class Observer {
        private final Map<Object, Set<Object>> reads = new ConcurrentHashMap<>();
        private final Map<Object, Function1<Object, ?>> callbacks = new ConcurrentHashMap<>();

        Observer() {
            StateTracker.LISTENERS.add(this::changed);
        }

        /** observeReads(scope, onChanged, block): runs block and records what it read for scope. */
        @SuppressWarnings("unchecked")
        public void c(Object scope, Function1<?, ?> onChanged, Function0<?> block) {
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
