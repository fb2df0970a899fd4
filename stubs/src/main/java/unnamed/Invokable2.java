package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: kotlin's Function2 under another name (a SubcomposeLayout measure policy lambda). */
public interface Invokable2 extends Function2<Object, Object, Object> {
}
