package unnamed;

/**
 * The app's text styles under their minified names: a top-bar title, b heading, d row title,
 * e body, f small text.
 */
public final class q51 extends Typography {
    public final zl3 a;
    public final zl3 b;
    public final zl3 d;
    public final zl3 e;
    public final zl3 f;

    public q51(zl3 topBar, zl3 heading, zl3 rowTitle, zl3 body, zl3 small, zl3 display) {
        super(heading, body, display, small);
        this.a = topBar;
        this.b = heading;
        this.d = rowTitle;
        this.e = body;
        this.f = small;
    }
}
