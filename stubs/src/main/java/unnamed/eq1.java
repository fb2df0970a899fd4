package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class eq1 {
    private eq1() {
    }

    /** R8 outline of a data-class hash step: (acc + Boolean.hashCode(b)) * mul. */
    public static int e(int acc, int mul, boolean b) {
        return (acc + Boolean.hashCode(b)) * mul;
    }

    /** R8 outline of a data-class hash step: (acc + s.hashCode()) * mul. */
    public static int d(int acc, int mul, String s) {
        return (acc + s.hashCode()) * mul;
    }
}
