package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ExpressionEvaluator's string predicates: NULL 1). */
public final class TextKindMap {
    public static final int[] ordinals = KindCases.table(ValueProto.NULL, 1);

    private TextKindMap() {
    }
}
