package unnamed;

/** Stand-in for Tink's internal Util (hasEnabledPrimaryKey). */
public final class t45 {
    private t45() {
    }

    /** True when the keyset's primary entry is enabled. */
    public static boolean a(ag3 handle) {
        for (Object item : handle.b) {
            mk4 entry = (mk4) item;
            if (entry.primary && entry.c == rj4.c) {
                return true;
            }
        }
        return false;
    }
}
