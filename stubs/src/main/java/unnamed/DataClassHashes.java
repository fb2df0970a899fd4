package unnamed;

/** Stand-in for R8's outlined steps of Kotlin data-class hashCode methods. */
public final class DataClassHashes {
    private DataClassHashes() {
    }

    /** A data-class hash step: (acc + Boolean.hashCode(b)) * mul. */
    public static int addBoolean(int acc, int mul, boolean b) {
        return (acc + Boolean.hashCode(b)) * mul;
    }

    /** A data-class hash step: (acc + s.hashCode()) * mul. */
    public static int addString(int acc, int mul, String s) {
        return (acc + s.hashCode()) * mul;
    }
}
