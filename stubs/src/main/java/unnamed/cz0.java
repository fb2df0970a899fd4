package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin's Function2 under its minified name. */
public interface cz0 extends Function2<Object, Object, Object> {
}
