package unnamed;

/** Stand-in: Compose's snapshot lock and id counter under the names ValueOperator uses (LOCK is IdGenerator.LOCK). */
public final class NodeIds extends IdGenerator {
    public static long counter = 2L;

    private NodeIds() {
    }
}
