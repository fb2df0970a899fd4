package unnamed;

/** Stand-in for Compose's SnapshotIdSet: the ids of snapshots a new snapshot must treat as invalid. */
public class EvalScope {
    public final long[] ids;

    public EvalScope(long... ids) {
        this.ids = ids.clone();
    }
}
