package unnamed;

/** Stand-in for Compose's ReadonlySnapshot (a nested read-only snapshot: id, invalid set, read observer). */
public final class LazyNode {
    public final long id;
    public final NodeContext invalid;
    public final Operation readObserver;

    public LazyNode(long id, NodeContext invalid, Operation readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
