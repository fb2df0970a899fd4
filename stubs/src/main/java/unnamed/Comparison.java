package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: kotlin's Function2 as a comparator of two values returning an Int. */
public interface Comparison extends Function2<Object, Object, Object> {
}
