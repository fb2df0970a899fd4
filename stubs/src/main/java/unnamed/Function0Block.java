package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin's Function0 under another name. */
public interface Function0Block extends Function0<Object> {
}
