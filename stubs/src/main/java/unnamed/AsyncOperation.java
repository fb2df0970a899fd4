package unnamed;

/** Stand-in: the owner of a one-argument suspend function whose frame is SuspendContinuation2 (re-entered with null). */
public interface AsyncOperation {
    Object execute(Object argument, SuspendContinuation2 continuation);
}
