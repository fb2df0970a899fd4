package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (BinaryOperation's text kinds: NULL 1). */
public final class TextKindMapping {
    public static final int[] MAPPING = KindCases.table(ValueProto.NULL, 1);

    private TextKindMapping() {
    }
}
