package unnamed;

/** Stand-in for the evaluator's internal integer operand holder. */
public final class LongNumber {
    public final long value;

    public LongNumber(long value) {
        this.value = value;
    }
}
