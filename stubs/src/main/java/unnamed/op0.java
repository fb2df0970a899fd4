package unnamed;

/** Stand-in for Firestore's core FieldFilter (field, operator, value); each kind of filter answers matches. */
public abstract class op0 {
    public final np0 a;
    public final ValueProto b;
    public final FieldPath c;

    public op0(FieldPath field, np0 operator, ValueProto value) {
        a = operator;
        b = value;
        c = field;
    }

    /** matches: whether the document satisfies this filter. */
    public abstract boolean d(MutableDocument document);

    @Override
    public String toString() {
        return c + " " + a + " " + b;
    }
}
