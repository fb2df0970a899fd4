package unnamed;

/** Stand-in: SizeModifiers under its minified name (b fillMaxWidth, f size, c height, h width). */
public final class v73 {
    private v73() {
    }

    public static vz1 b(vz1 modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    public static vz1 f(vz1 modifier, float dp) {
        return SizeModifiers.size(modifier, dp);
    }

    public static vz1 c(vz1 modifier, float dp) {
        return SizeModifiers.height(modifier, dp);
    }

    public static vz1 h(float dp) {
        return SizeModifiers.width(EmptyModifier.INSTANCE, dp);
    }
}
