/*
 * A composable function object that emits an "icon" node labelled with its name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A named icon drawn as a composable (composer, changed). */
public final class ComposableIcon implements Function2<Object, Object, Object> {
    public final String name;

    public ComposableIcon(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).emit("icon", null, null).label = name;
        return Unit.INSTANCE;
    }
}
