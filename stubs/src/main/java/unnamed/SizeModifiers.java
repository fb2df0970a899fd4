package unnamed;

/** Stand-in for Compose's size modifiers (SizeKt). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static Modifier size(UiModifier modifier, float dp) {
        return modifier.then(new ModifierElement("size", dp));
    }

    public static Modifier width(UiModifier modifier, float dp) {
        return modifier.then(new ModifierElement("width", dp));
    }

    public static Modifier height(UiModifier modifier, float dp) {
        return modifier.then(new ModifierElement("height", dp));
    }

    public static Modifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier.then(new ModifierElement("fillMaxWidth", fraction));
    }

    public static Modifier fillWidth(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static Modifier withSize(UiModifier modifier, float dp) {
        return size(modifier, dp);
    }
}
