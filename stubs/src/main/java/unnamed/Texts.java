package unnamed;

/** Stand-in for material3's Text(String, ...): emits one "text" node showing the string. */
public class Texts {
    Texts() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer,
            int changed, int changed1, int defaults) {
        // Style arguments are ignored, unlike material3's Text.
        composer.emit("text", text, modifier);
    }
}
