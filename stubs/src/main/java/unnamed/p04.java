package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class p04 {
    private p04() {
    }

    /** Modifier.background(color, shape) (see Backgrounds). */
    public static UiModifier f(UiModifier modifier, long color, Object shape) {
        return Backgrounds.background(modifier, color, shape);
    }
}
