package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the compiler's ContinuationImpl frame of InputCallbackAdapter.emit (kind 3). */
public final class EmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    private final InputCallbackAdapter owner;

    public EmitContinuation(InputCallbackAdapter owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
