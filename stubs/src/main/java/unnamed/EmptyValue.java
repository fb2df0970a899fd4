package unnamed;

/** Stand-in: Firestore's EvaluateResultError under the name BinaryOperation uses; EmptyValue.INSTANCE is ErrorResult.INSTANCE. */
public final class EmptyValue extends ErrorResult {
    private EmptyValue() {
    }
}
