package unnamed;

import kotlin.Result;

/** Stand-in for kotlin's ResultKt.throwOnFailure: rethrows a failed result, passes others. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        // FailureBox throws too; kotlin's throwOnFailure checks only Result.Failure.
        if (result instanceof FailureBox) {
            sneakyThrow(((FailureBox) result).exception);
        }
        if (result instanceof Result.Failure) {
            sneakyThrow(((Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
