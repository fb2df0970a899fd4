package unnamed;

/** Stand-in for Firestore's FieldFilter.Operator. */
public enum np0 {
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

    np0(String text) {
        this.text = text;
    }

    /** Whether a comparison result (field value against filter value) satisfies this operator. */
    boolean accepts(int comparison) {
        switch (this) {
            case LESS_THAN: return comparison < 0;
            case LESS_THAN_OR_EQUAL: return comparison <= 0;
            case EQUAL: return comparison == 0;
            case NOT_EQUAL: return comparison != 0;
            case GREATER_THAN: return comparison > 0;
            case GREATER_THAN_OR_EQUAL: return comparison >= 0;
            default: throw new IllegalStateException("Unknown FieldFilter operator: " + this);
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
