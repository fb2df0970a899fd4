package unnamed;

/** Stand-in: Firestore's EvaluateResult under the name BinaryOperation and ExpressionEvaluator use (same as EvalResult). */
public abstract class BooleanValue extends EvalResult {
    BooleanValue(ValueProto proto) {
        super(proto);
    }
}
