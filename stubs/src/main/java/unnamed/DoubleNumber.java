package unnamed;

/** Stand-in for the evaluator's internal double operand holder. */
public final class DoubleNumber {
    public final double value;

    public DoubleNumber(double value) {
        this.value = value;
    }
}
