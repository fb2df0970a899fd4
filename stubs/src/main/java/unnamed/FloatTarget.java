package unnamed;

/** Stand-in for a float-state updater (Compose's MutableFloatState behind a holder). */
public final class FloatTarget {
    public final SnapshotState state;

    public FloatTarget(SnapshotState state) {
        this.state = state;
    }
}
