package unnamed;

/** Stand-in for kotlin's Result.Failure: a failed result handed to a coroutine body. */
public final class FailureBox {
    public final Throwable exception;

    public FailureBox(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
