package unnamed;

import java.util.Objects;

/** Stand-in for Firestore's EvaluateResultValue: a result holding a value. */
public class ValueWrapper extends ValueExpression {
    public ValueWrapper(ValueProto value) {
        super(Objects.requireNonNull(value, "value"));
    }
}
