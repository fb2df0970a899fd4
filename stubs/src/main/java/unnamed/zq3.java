package unnamed;

/** Stand-in: kotlin's Unit under its minified name (same object as UnitValue.INSTANCE). */
public final class zq3 extends UnitValue {
    public static final zq3 a = new zq3();

    private zq3() {
    }
}
