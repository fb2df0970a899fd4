package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ExpressionEvaluator's xor: NULL 1, BOOLEAN 2). */
public final class BoolKindMap {
    public static final int[] ordinals = KindCases.table(ValueProto.NULL, 1, ValueProto.BOOLEAN, 2);

    private BoolKindMap() {
    }
}
