package unnamed;

/** Stand-in for Firestore's core FieldFilter (field, operator, value); this base answers the comparison operators. */
public class op0 {
    public final np0 a;
    public final it3 b;
    public final qp0 c;

    public op0(qp0 field, np0 operator, it3 value) {
        a = operator;
        b = value;
        c = field;
    }

    /** matches: the document's field compared with the value, within one type (!= also matches other types but not null). */
    public boolean d(q12 document) {
        ValueProto other = (ValueProto) document.e.e(c);
        ValueProto value = (ValueProto) b;
        if (other == null) {
            return false;
        }
        if (a == np0.NOT_EQUAL) {
            return other.getKindCase() != ValueProto.NULL && ValueSupport.compare(other, value, false) != 0;
        }
        return ValueSupport.typeOrder(other) == ValueSupport.typeOrder(value) && a.accepts(ValueSupport.compare(other, value, false));
    }

    @Override
    public String toString() {
        return c + " " + a + " " + b;
    }
}
