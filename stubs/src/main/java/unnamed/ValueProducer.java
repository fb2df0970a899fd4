package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: the snapshotFlow producer block, a Function0. */
public interface ValueProducer extends Function0<Object> {
}
