package unnamed;

/** Stand-in: overflow-checked long arithmetic under java.lang.Math's names (same as CheckedArithmetic). */
public final class CheckedMath extends CheckedArithmetic {
    private CheckedMath() {
    }

    public static long addExact(long a, long b) {
        return checkedAdd(a, b);
    }

    public static long multiplyExact(long a, long b) {
        return checkedMultiply(a, b);
    }
}
