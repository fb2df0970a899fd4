package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's Modifier.clickable(enabled, onClickLabel, role, onClick); mask bit i set
 * means argument i was left out (enabled true, label and role null; bit 3 is the dropped
 * interactionSource).
 */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    public static UiModifier clickable(UiModifier modifier, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        return modifier.then(new Clickable((mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : label, (mask & 4) != 0 ? null : role, onClick));
    }
}
