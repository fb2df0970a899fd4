package unnamed;

/**
 * The app's text styles under their minified names: a top-bar title, b heading, d row title,
 * e body, f small text.
 */
public final class q51 extends Typography {
    public final TextStyleSpec a;
    public final TextStyleSpec b;
    public final TextStyleSpec d;
    public final TextStyleSpec e;
    public final TextStyleSpec f;

    public q51(TextStyleSpec topBar, TextStyleSpec heading, TextStyleSpec rowTitle, TextStyleSpec body, TextStyleSpec small, TextStyleSpec display) {
        super(heading, body, display, small);
        this.a = topBar;
        this.b = heading;
        this.d = rowTitle;
        this.e = body;
        this.f = small;
    }
}
