package unnamed;

/**
 * Stand-in for a library's task base (R8 merged several task classes into it, hence the kind tag
 * and the two slots): run() calls compute() once and keeps its value or its failure.
 */
public abstract class ComputeTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean interruptible;
    private volatile boolean done;
    private Object value;
    private Throwable failure;

    public ComputeTask(byte kind, Object first, Object second, boolean interruptible) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.interruptible = interruptible;
    }

    /** The task's computation. */
    public abstract Object compute();

    /** Reports a task's failure (logged); the task then returns null. */
    public static void reportFailure(Exception e) {
        java.util.logging.Logger.getLogger(ComputeTask.class.getName()).log(java.util.logging.Level.WARNING, "task failed", e);
    }

    @Override
    public final void run() {
        try {
            value = compute();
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
