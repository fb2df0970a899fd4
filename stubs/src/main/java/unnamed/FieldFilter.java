package unnamed;

/** Stand-in for Firestore's core FieldFilter (field, operator, value); each kind of filter answers matches. */
public abstract class FieldFilter {
    public final Operator operator;
    public final ValueProto value;
    public final FieldPath field;

    public FieldFilter(FieldPath field, Operator operator, ValueProto value) {
        this.operator = operator;
        this.value = value;
        this.field = field;
    }

    /** Whether the document satisfies this filter. */
    public abstract boolean matches(MutableDocument document);

    @Override
    public String toString() {
        // Joins the parts with spaces, unlike Firestore, whose filter string is a canonical id
        // with no spaces between field, operator and value.
        return field + " " + operator + " " + value;
    }

    /** FieldFilter.Operator. */
    public enum Operator {
        LESS_THAN("<"),
        LESS_THAN_OR_EQUAL("<="),
        EQUAL("=="),
        NOT_EQUAL("!="),
        GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="),
        ARRAY_CONTAINS("array_contains"),
        ARRAY_CONTAINS_ANY("array_contains_any"),
        IN("in"),
        NOT_IN("not_in");

        private final String text;

        Operator(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
