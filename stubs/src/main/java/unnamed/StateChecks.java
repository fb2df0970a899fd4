package unnamed;

/** Stand-in for Compose runtime's PreconditionsKt.throwIllegalStateException. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
