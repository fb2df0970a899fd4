package unnamed;

/**
 * Stand-in: a merged static holder of library statics from the minified build (R8 put unrelated
 * functions under one name). Only the members callers use.
 */
public final class v40 {
    private v40() {
    }

    /** Sets the composite key hash, then reconciles (see NodeHelpers). */
    public static void o(int hash, Composer composer, df setter, Composer composer2) {
        NodeHelpers.setCompositeKeyHash(hash, composer, setter, composer2);
    }

    /** String concatenation outline. */
    public static String i(String a, String b, String c) {
        return a + b + c;
    }
}
