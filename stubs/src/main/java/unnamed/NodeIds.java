package unnamed;

/** Stand-in: Compose's snapshot lock and id counter under the name ValueOperator uses (LOCK and nextId are IdGenerator's). */
public final class NodeIds extends IdGenerator {
    private NodeIds() {
    }
}
