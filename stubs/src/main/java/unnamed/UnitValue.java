package unnamed;

/**
 * Stand-in for kotlin.Unit where a Java body types its result as a class of its own (zq3,
 * UnitValue): one singleton under both names. Kotlin bodies use UnitResult (kotlin's Unit).
 */
public class UnitValue {
    public static final UnitValue INSTANCE = zq3.a;

    UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
