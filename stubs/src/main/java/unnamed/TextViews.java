package unnamed;

/** Stand-in: Texts under another name, plus material3's Text(AnnotatedString, ...), which shows the plain text. */
public final class TextViews extends Texts {
    private TextViews() {
    }

    public static void styledText(StyledText text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
            TextStyleSpec style, Composer composer, int changed, int defaults) {
        // Unlike material3's Text, spans and style arguments are ignored.
        composer.emit("text", text.text, modifier);
    }
}
