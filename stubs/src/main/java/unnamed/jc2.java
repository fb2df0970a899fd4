package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's OwnerSnapshotObserver; a is its SnapshotStateObserver. */
public final class jc2 {
    public final Observer a = new Observer();

    /** Stand-in for SnapshotStateObserver. */
    public static final class Observer {
        /**
         * observeReads(scope, onChanged, block): runs block. The stand-in has no snapshot read
         * tracking (a state write recomposes the whole screen), so onChanged is not registered.
         */
        public void c(Object scope, Function1<?, ?> onChanged, Function0<?> block) {
            block.invoke();
        }
    }
}
