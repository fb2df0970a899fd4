package unnamed;

/** Stand-in: SizeModifiers under its minified name (b fillMaxWidth, f size, c height, h width). */
public final class v73 {
    private v73() {
    }

    public static UiModifier b(UiModifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    public static UiModifier f(UiModifier modifier, float dp) {
        return SizeModifiers.size(modifier, dp);
    }

    public static UiModifier c(UiModifier modifier, float dp) {
        return SizeModifiers.height(modifier, dp);
    }

    public static UiModifier h(float dp) {
        return SizeModifiers.width(EmptyModifier.INSTANCE, dp);
    }
}
