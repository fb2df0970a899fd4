package unnamed;

/** Stand-in: ColorValues under its minified name (b Black). */
public final class kw {
    public static final long b = ColorValues.BLACK;

    private kw() {
    }
}
