package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in: kotlin's Function1 under another name. */
public interface Function1Block extends Function1<Object, Object> {
}
