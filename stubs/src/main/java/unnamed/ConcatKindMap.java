package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ExpressionEvaluator's concatenation: NULL 1). */
public final class ConcatKindMap {
    public static final int[] ordinals = KindCases.table(ValueProto.NULL, 1);

    private ConcatKindMap() {
    }
}
