package unnamed;

/** Stand-in: Compose's SnapshotIdSet under the name ValueOperator uses (same as EvalScope; one NodeContext passes both casts). */
public class NodeContext extends EvalScope {
    public NodeContext(long... ids) {
        super(ids);
    }
}
