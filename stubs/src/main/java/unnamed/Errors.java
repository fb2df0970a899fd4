package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/** Stand-in: the throws R8 outlined from the coroutine copies. */
public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** After a call to a suspend function returning Nothing came back. */
    public static void nothingReturned() {
        throw new KotlinNothingValueException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** require(false) { message }. */
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }
}
