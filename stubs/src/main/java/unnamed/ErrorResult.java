package unnamed;

/** Stand-in for Firestore's EvaluateResultError: the error result, with no value. */
public class ErrorResult extends ValueExpression {
    public static final ErrorResult INSTANCE = new ErrorResult();

    ErrorResult() {
        super(null);
    }

    @Override
    public final boolean isError() {
        return true;
    }
}
