package unnamed;

/** Stand-in for Guava's LongMath.checkedAdd/checkedMultiply (ArithmeticException on overflow). */
public class CheckedArithmetic {
    CheckedArithmetic() {
    }

    public static long checkedAdd(long a, long b) {
        return Math.addExact(a, b);
    }

    public static long checkedMultiply(long a, long b) {
        return Math.multiplyExact(a, b);
    }
}
