package unnamed;

/** Stand-in: the owner of a two-argument suspend function whose frame is ResumableContinuation (re-entered with nulls). */
public interface Coroutine {
    Object execute(Object first, Object second, ResumableContinuation continuation);
}
