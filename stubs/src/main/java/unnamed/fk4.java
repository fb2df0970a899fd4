package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class fk4 {
    private fk4() {
    }

    /** Modifier.clickable$default (see ClickModifiers). */
    public static UiModifier q(UiModifier modifier, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        return ClickModifiers.clickable(modifier, enabled, label, role, onClick, mask);
    }
}
