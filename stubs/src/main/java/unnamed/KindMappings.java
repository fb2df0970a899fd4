package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (ValueOperator: NULL 1, ARRAY 2). */
public final class KindMappings {
    public static final int[] ORDINAL_MAP = KindCases.table(ValueProto.NULL, 1, ValueProto.ARRAY, 2);

    private KindMappings() {
    }
}
