/*
 * Holds the six text styles that AppTheme builds once and that composables read through
 * AppTheme.typography. The constructor is package-private, so only code in this package can create
 * a set.
 */
package unnamed;

/** The app's text styles; the object the theme provides. */
public class AppTypography {
    /** The top bar's title. */
    public final TextStyleSpec topBar;
    /** Dialog and form headings. */
    public final TextStyleSpec title;
    /** A row's title. */
    public final TextStyleSpec rowTitle;
    /**
     * Regular running text, 15 sp with a 22 sp line in AppTheme's set.
     */
    public final TextStyleSpec body;
    /** Small secondary text. */
    public final TextStyleSpec caption;
    /** The large amount on the summary card. */
    public final TextStyleSpec display;

    AppTypography(TextStyleSpec topBar, TextStyleSpec title, TextStyleSpec rowTitle, TextStyleSpec body, TextStyleSpec caption,
            TextStyleSpec display) {
        this.topBar = topBar;
        this.title = title;
        this.rowTitle = rowTitle;
        this.body = body;
        this.caption = caption;
        this.display = display;
    }
}
