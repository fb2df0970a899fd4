package unnamed;

/** Stand-in for Compose's size modifiers (SizeKt). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static UiModifier size(UiModifier modifier, float dp) {
        return modifier.then(new ModifierElement("size", dp));
    }

    public static UiModifier width(UiModifier modifier, float dp) {
        return modifier.then(new ModifierElement("width", dp));
    }

    public static UiModifier height(UiModifier modifier, float dp) {
        return modifier.then(new ModifierElement("height", dp));
    }

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier.then(new ModifierElement("fillMaxWidth", fraction));
    }

    public static UiModifier fillWidth(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static UiModifier withSize(UiModifier modifier, float dp) {
        return size(modifier, dp);
    }
}
