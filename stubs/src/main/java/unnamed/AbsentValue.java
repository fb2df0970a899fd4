package unnamed;

/** Stand-in for Firestore's EvaluateResultUnset: neither a value nor an error. */
public class AbsentValue extends ValueExpression {
    public static final AbsentValue INSTANCE = new AbsentValue();

    AbsentValue() {
        super(null);
    }
}
