package unnamed;

/**
 * Stand-in for the generated forNumber/getNumber of SettingsMessage's strategy enum, whose values
 * the code carries as R8-unboxed ordinals + 1 (0 = an unknown number). The schema that lists the
 * constants is hidden, so each number is taken as its constant's position.
 */
public final class StrategyCodes {
    private StrategyCodes() {
    }

    public static int forNumber(int number) {
        // Unlike generated forNumber, any non-negative number counts as known here.
        return number >= 0 ? number + 1 : 0;
    }

    public static int toNumber(int value) {
        if (value <= 0) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 1;
    }
}
