package unnamed;

/** Stand-in for kotlin's Ref.ObjectRef (a spilled local of SuspendContinuation2). */
public final class ValueRef {
    public Object element;
}
