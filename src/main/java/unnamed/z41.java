package unnamed;

/** ColorLocals under its minified name. */
public final class z41 {
    public static final qj0 c = (qj0) ColorLocals.LOCAL_COLORS;

    private z41() {
    }
}
