package unnamed;

/** The app's colour set under its minified member names: c card text, d muted, e card, h border, n danger. */
public final class y41 extends ColorScheme {
    public final long c;
    public final long d;
    public final long e;
    public final long h;
    public final x41 n;

    public y41(long primary, long onAccent, long background, long surface, long onSurface, long muted, long border,
            x41 warning, x41 danger, x41 success) {
        super(primary, onAccent, background, surface, onSurface, muted, border, warning, danger, success);
        this.c = onSurface;
        this.d = muted;
        this.e = surface;
        this.h = border;
        this.n = danger;
    }
}
