package unnamed;

/** Stand-in for Compose's Modifier.background(color, shape). */
public final class Backgrounds {
    private Backgrounds() {
    }

    /**
     * Records the colour as hex text in a named element; unlike Compose, this draws nothing.
     */
    public static UiModifier background(UiModifier modifier, long color, Object shape) {
        return modifier.then(new ModifierElement("background", Long.toHexString(color), shape));
    }
}
