package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin's Function1 under its minified name. */
public interface oy0 extends Function1<Object, Object> {
}
