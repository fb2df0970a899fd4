package unnamed;

/** Stand-in: Firestore's EvaluateResult under the name MultiHelper uses (same as EvalResult). */
public abstract class ValueExpression extends BooleanValue {
    ValueExpression(ValueProto proto) {
        super(proto);
    }
}
