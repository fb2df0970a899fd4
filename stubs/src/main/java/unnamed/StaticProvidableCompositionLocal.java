package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's staticCompositionLocalOf (StaticProvidableCompositionLocal). */
public final class StaticProvidableCompositionLocal extends CompositionLocalKey {
    public StaticProvidableCompositionLocal(Function0<?> defaultFactory) {
        super(defaultFactory);
    }
}
