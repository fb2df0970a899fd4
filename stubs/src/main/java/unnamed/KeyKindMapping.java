package unnamed;

/** Stand-in for a Kotlin WhenMappings table over ValueTypeCase (BinaryOperation's map key: STRING 1). */
public final class KeyKindMapping {
    public static final int[] MAPPING = KindCases.table(ValueProto.STRING, 1);

    private KeyKindMapping() {
    }
}
