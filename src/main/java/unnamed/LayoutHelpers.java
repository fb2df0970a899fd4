/*
 * Thin delegates that the home and settings screens call under these names. Padding calls go to
 * Paddings, and button goes to UiKit.button.
 */
package unnamed;

/** Layout helpers of the home and settings screens: the app's button and padding modifiers. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /** Modifier.padding(start, top, end, bottom) with defaults (see Paddings). */
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        // Bits of mask mark the sides the caller omitted, and Paddings fills those in with their
        // defaults.
        return Paddings.padding(modifier, start, top, end, bottom, mask);
    }

    /** Modifier.padding(horizontal, vertical) with defaults (mask bit 0 horizontal, 1 vertical). */
    public static UiModifier paddingAxes(UiModifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.paddingAxes(modifier, horizontal, vertical, mask);
    }

    /** Paddings.all under another name. */
    public static Padding layoutSpec(int dp) {
        // Gives the same padding, in dp, on all sides.
        return Paddings.all(dp);
    }

    /** The app's button (see UiKit.button). */
    public static void button(String label, Function0Block onClick, UiModifier modifier, ButtonTone tone, ButtonStyle style, Object size,
            boolean enabled, boolean loading, Object icon, Object shape, Composer composer, int changed, int defaults) {
        // size must be a ButtonSize or null; any other object fails the cast before the button is
        // drawn.
        UiKit.button(label, onClick, modifier, tone, style, (ButtonSize) size, enabled, loading, icon, shape, composer, changed, defaults);
    }
}
