package unnamed;

/** Stand-in: Firestore's EvaluateResultUnset under the name ValueOperator uses; MissingResult.INSTANCE is AbsentValue.INSTANCE. */
public final class MissingResult extends AbsentValue {
    private MissingResult() {
    }
}
