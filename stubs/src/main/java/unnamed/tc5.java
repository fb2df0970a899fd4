package unnamed;

/**
 * Stand-in for a library's task base (R8 merged several task classes into it, hence the kind tag
 * and the two slots): run() computes o() once and keeps its value or its failure.
 */
public abstract class tc5 implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean interruptible;
    private volatile boolean done;
    private Object value;
    private Throwable failure;

    public tc5(byte kind, Object first, Object second, boolean interruptible) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.interruptible = interruptible;
    }

    /** The task's computation. */
    public abstract Object o();

    @Override
    public final void run() {
        try {
            value = o();
        } catch (Throwable t) {
            failure = t;
        } finally {
            done = true;
        }
    }

    public final boolean isDone() {
        return done;
    }

    /** The computed value; a failure of the computation is rethrown. */
    public final Object getValue() {
        if (!done) {
            throw new IllegalStateException("The task has not run yet");
        }
        if (failure != null) {
            throw new IllegalStateException("The task failed", failure);
        }
        return value;
    }
}
