package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin's Function0 under another name. */
public interface NoArgFunction extends Function0<Object> {
}
