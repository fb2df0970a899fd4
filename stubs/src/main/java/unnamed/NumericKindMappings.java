package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ValueOperator's numeric opcodes: NULL 1). */
public final class NumericKindMappings {
    public static final int[] ORDINAL_MAP = KindCases.table(ValueProto.NULL, 1);

    private NumericKindMappings() {
    }
}
