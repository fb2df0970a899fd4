package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in: a composable body (scope, composer, changed) as kotlin's Function3. */
public interface ComposableFunction extends Function3<Object, Object, Object, Object> {
}
