package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Merged static holder from the minified build: some of the app's own composables together with
 * unrelated library statics that R8 put under one name. Only the members callers use.
 */
public final class gs0 {
    private gs0() {
    }

    /** Modifier.padding(all) (see Paddings). */
    public static UiModifier D(UiModifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    /** Modifier.padding(horizontal, vertical). */
    public static UiModifier E(UiModifier modifier, float horizontal, float vertical) {
        return Paddings.paddingAxes(modifier, horizontal, vertical, 0);
    }

    /** Modifier.padding(horizontal, vertical) with defaults (mask bit 0 horizontal, 1 vertical). */
    public static UiModifier F(UiModifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.paddingAxes(modifier, horizontal, vertical, mask);
    }

    /** Modifier.padding(start, top, end, bottom) with defaults (mask bits 0-3). */
    public static UiModifier H(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }

    /** The app's button (see UiKit.button). */
    public static void b(String label, Function0 onClick, UiModifier modifier, ButtonTone tone, ButtonStyle style, Object size, boolean enabled,
            boolean loading, Object icon, Object shape, Composer composer, int changed, int defaults) {
        UiKit.button(label, onClick, modifier, tone, style, (ButtonSize) size, enabled, loading, icon, shape, composer, changed, defaults);
    }
}
