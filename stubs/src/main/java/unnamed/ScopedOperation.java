package unnamed;

/** Stand-in for Compose's MutableSnapshot (a nested mutable snapshot: id, invalid set, read and write observers). */
public final class ScopedOperation {
    public final long id;
    public final EvalScope invalid;
    public final Operation readObserver;
    public final Operation writeObserver;

    public ScopedOperation(long id, EvalScope invalid, Operation readObserver, Operation writeObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}
