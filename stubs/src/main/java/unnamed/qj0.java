package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: Compose's CompositionLocal under its minified name. */
public class qj0 extends CompositionLocalKey {
    public qj0(Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
