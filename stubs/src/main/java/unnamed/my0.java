package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin's Function0 under its minified name. */
public interface my0 extends Function0<Object> {
}
