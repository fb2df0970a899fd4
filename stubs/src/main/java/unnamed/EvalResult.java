package unnamed;

import java.util.Objects;

/** Stand-in for Firestore's pipeline EvaluateResult: a value (NULL included), an error, or unset. */
public abstract class EvalResult {
    // Declared here only, so every subclass name (BooleanValue.TRUE, ValueExpression.TRUE_VALUE, ...) reads the same objects.
    public static final ConstantValue TRUE = new ConstantValue(ValueProto.of(ValueProto.BOOLEAN, Boolean.TRUE));
    public static final ConstantValue FALSE = new ConstantValue(ValueProto.of(ValueProto.BOOLEAN, Boolean.FALSE));
    public static final ConstantValue NULL = new ConstantValue(ValueProto.of(ValueProto.NULL, null));
    public static final ConstantValue NONE = NULL;
    public static final ConstantValue TRUE_VALUE = TRUE;
    public static final ConstantValue FALSE_VALUE = FALSE;

    private final ValueProto proto;

    EvalResult(ValueProto proto) {
        this.proto = proto;
    }

    public boolean isError() {
        return false;
    }

    /** The value; null for an error or unset. */
    public final ValueProto getProto() {
        return proto;
    }

    public final ValueProto getValue() {
        return proto;
    }

    public final ValueProto value() {
        return proto;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EvalResult && isError() == ((EvalResult) other).isError()
                && Objects.equals(proto, ((EvalResult) other).proto);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(proto) + (isError() ? 1 : 0);
    }

    @Override
    public String toString() {
        return isError() ? "Error" : proto == null ? "Unset" : "Value(" + proto + ")";
    }
}
