package unnamed;

/** Stand-in for Guava's DoubleMath.isMathematicalInteger. */
public final class DoubleChecks {
    private DoubleChecks() {
    }

    /** True for a finite whole number (NaN and the infinities are not). */
    public static boolean isInteger(double x) {
        return !Double.isInfinite(x) && !Double.isNaN(x) && x == Math.rint(x);
    }
}
