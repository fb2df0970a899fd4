package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (BinaryOperation's numbers and arrays: NULL 1, ARRAY 2, INTEGER 5, DOUBLE 6). */
public final class ValueKindMapping {
    public static final int[] MAPPING = KindCases.table(ValueProto.NULL, 1, ValueProto.ARRAY, 2, ValueProto.INTEGER, 5, ValueProto.DOUBLE, 6);

    private ValueKindMapping() {
    }
}
