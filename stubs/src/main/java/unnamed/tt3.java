package unnamed;

/** Stand-in: PathFillType under its minified name (a NonZero). */
public final class tt3 {
    public static final int a = PathFillType.NON_ZERO;

    private tt3() {
    }
}
