package unnamed;

/** Stand-in for the evaluator's shared constants: INVALID is the error result (ErrorResult.INSTANCE). */
public final class ExpressionConstants {
    public static final ValueExpression INVALID = ErrorResult.INSTANCE;

    private ExpressionConstants() {
    }
}
