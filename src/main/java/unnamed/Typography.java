package unnamed;

/** The app's text styles (AppTypography) with the names the account screen uses. */
public class Typography extends AppTypography {
    public final TextStyle titleStyle;
    public final TextStyle bodyStyle;

    Typography(zl3 title, zl3 body, zl3 display, zl3 caption) {
        super(title, body, display, caption);
        this.titleStyle = title;
        this.bodyStyle = body;
    }
}
