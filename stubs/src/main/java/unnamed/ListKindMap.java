package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ExpressionEvaluator's array opcodes: NULL 1, ARRAY 2). */
public final class ListKindMap {
    public static final int[] ordinals = KindCases.table(ValueProto.NULL, 1, ValueProto.ARRAY, 2);

    private ListKindMap() {
    }
}
