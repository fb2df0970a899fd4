package unnamed;

/**
 * The app's text styles. Typography and q51 are this same set with the member names other files
 * use; the object the theme provides is a q51.
 */
public class AppTypography {
    /** Dialog and form headings. */
    public final TextStyleSpec title;
    public final TextStyleSpec body;
    /** The large amount on the summary card. */
    public final TextStyleSpec display;
    /** Small secondary text. */
    public final TextStyleSpec caption;

    AppTypography(TextStyleSpec title, TextStyleSpec body, TextStyleSpec display, TextStyleSpec caption) {
        this.title = title;
        this.body = body;
        this.display = display;
        this.caption = caption;
    }
}
