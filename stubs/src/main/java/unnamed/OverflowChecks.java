package unnamed;

/** Stand-in for Guava's MathPreconditions.checkNoOverflow. */
public final class OverflowChecks {
    private OverflowChecks() {
    }

    public static void checkNoOverflow(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
        }
    }
}
