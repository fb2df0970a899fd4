package unnamed;

/** Stand-in: Arrangements under its minified name (a Start, b Top). */
public final class xe {
    public static final VerticalArrangement a = Arrangements.START;
    public static final VerticalArrangement b = Arrangements.TOP;

    private xe() {
    }
}
