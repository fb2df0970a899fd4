package unnamed;

/** Stand-in for Firestore's Values.strictCompare as the evaluator's ordering operators call it. */
public final class ValueComparison {
    private ValueComparison() {
    }

    /** An absent value (null) is unordered. */
    public static ComparisonResult compare(ValueProto left, ValueProto right) {
        Integer order = left == null || right == null ? null : ValueSupport.compare(left, right, true);
        return order == null ? ComparisonResult.UNORDERED
                : order < 0 ? ComparisonResult.LESS : order == 0 ? ComparisonResult.EQUAL : ComparisonResult.GREATER;
    }
}
