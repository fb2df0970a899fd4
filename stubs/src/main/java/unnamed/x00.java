package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's staticCompositionLocalOf (StaticProvidableCompositionLocal). */
public final class x00 extends qj0 {
    public x00(Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
