package unnamed;

/** Stand-in for Compose's padding modifiers (PaddingKt); mask bit i set means value i was left out (0dp). */
public final class Paddings {
    private Paddings() {
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        // Negative values pass here; Compose's padding modifier rejects them with
        // IllegalArgumentException.
        return modifier.then(new Padding((mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom));
    }

    public static UiModifier padding(UiModifier modifier, float all) {
        return padding(modifier, all, all, all, all, 0);
    }

    public static UiModifier paddingAxes(UiModifier modifier, float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal;
        float v = (mask & 2) != 0 ? 0 : vertical;
        return padding(modifier, h, v, h, v, 0);
    }

    /** PaddingValues(all = dp). */
    public static Padding all(int dp) {
        return new Padding(dp, dp, dp, dp);
    }
}
