package unnamed;

/** Stand-in: Texts.text (material3 Text) under its minified name. */
public final class el3 {
    private el3() {
    }

    public static void b(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, zl3 style, Composer composer, int changed, int changed1, int defaults) {
        Texts.text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
                composer, changed, changed1, defaults);
    }
}
