package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ValueOperator's string/bytes/array opcodes: STRING 1, BYTES 2, ARRAY 3). */
public final class ContentKindMappings {
    public static final int[] ORDINAL_MAP = KindCases.table(ValueProto.STRING, 1, ValueProto.BYTES, 2, ValueProto.ARRAY, 3);

    private ContentKindMappings() {
    }
}
