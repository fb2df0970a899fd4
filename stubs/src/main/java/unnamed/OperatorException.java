package unnamed;

/** Stand-in: kotlin's NoWhenBranchMatchedException under the name ValueOperator uses (same as EvaluationException). */
public final class OperatorException extends EvaluationException {
    public OperatorException(byte kind) {
        super(kind);
    }
}
