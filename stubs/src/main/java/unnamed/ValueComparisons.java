package unnamed;

/** Stand-in for Firestore's Values::compare (the total order of values) as a Kotlin function reference. */
public final class ValueComparisons {
    public static final Comparison compare = (left, right) -> ValueSupport.compare((ValueProto) left, (ValueProto) right, false);

    private ValueComparisons() {
    }
}
