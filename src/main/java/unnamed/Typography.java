package unnamed;

/** The app's text styles (AppTypography) with the names the account screen uses. */
public class Typography extends AppTypography {
    public final TextStyleSpec titleStyle;
    public final TextStyleSpec bodyStyle;

    Typography(TextStyleSpec title, TextStyleSpec body, TextStyleSpec display, TextStyleSpec caption) {
        super(title, body, display, caption);
        this.titleStyle = title;
        this.bodyStyle = body;
    }
}
