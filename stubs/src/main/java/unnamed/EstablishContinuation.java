package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stand-in for the compiler's ContinuationImpl frame of TextInputSessionHelper.establishTextInputSession. */
public final class EstablishContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public EstablishContinuation(Continuation<Object> completion) {
        super(completion);
    }

    /** A resumed session never returns normally, so the re-entered call always throws. */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The resumed call reads neither argument; Kotlin's parameter checks only need them non-null.
        TextInputSessionHelper.establishTextInputSession(new TextInputNode(), (receiver, continuation) -> null, this);
        return Unit.INSTANCE;
    }
}
