package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ExpressionEvaluator's maximum/minimum: NULL 1). */
public final class OrderKindMap {
    public static final int[] ordinals = KindCases.table(ValueProto.NULL, 1);

    private OrderKindMap() {
    }
}
