package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class za2 {
    private za2() {
    }

    /** R8 outline: logs prefix + value + suffix as a warning. */
    public static void i(String prefix, Object value, String suffix) {
        android.util.Log.w("Tampi", prefix + value + suffix);
    }
}
