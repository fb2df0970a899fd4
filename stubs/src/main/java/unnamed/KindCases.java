package unnamed;

/** Stand-in for R8's unboxed-enum ordinal() over ValueTypeCase (raw kind = ordinal + 1) and the Kotlin WhenMappings tables built on it. */
public class KindCases {
    KindCases() {
    }

    public static int ordinal(int kind) {
        return kind - 1;
    }

    /**
     * A WhenMappings table: one entry per ValueTypeCase constant, holding the branch number of a
     * `when` over kinds. Arguments are (raw kind, branch) pairs; unlisted kinds hold 0.
     */
    static int[] table(int... kindBranchPairs) {
        int[] table = new int[ValueProto.NOT_SET];
        for (int i = 0; i < kindBranchPairs.length; i += 2) {
            // Indexed by raw kind - 1 directly (not through ordinal()), so a wrong ordinal() shows.
            table[kindBranchPairs[i] - 1] = kindBranchPairs[i + 1];
        }
        return table;
    }
}
