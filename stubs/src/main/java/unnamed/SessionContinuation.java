package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the compiler's ContinuationImpl frame of TextInputSessionHelper.startSession, and (as
 * EstablishContinuation) of TextInputSessionHelper.establishTextInputSession.
 */
public class SessionContinuation extends ContinuationBase {
    public Object result;
    public int label;
    /** Whether resuming re-enters establishTextInputSession rather than startSession. */
    private final boolean establish;

    public SessionContinuation(Continuation<Object> completion) {
        this(completion, false);
    }

    SessionContinuation(Continuation<Object> completion, boolean establish) {
        super(completion);
        this.establish = establish;
    }

    /** A resumed session never returns normally, so the re-entered call always throws. */
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The resumed call reads neither argument; Kotlin's parameter checks only need them non-null.
        if (establish) {
            TextInputSessionHelper.establishTextInputSession(new TextInputNode(), (receiver, continuation) -> null, this);
        } else {
            TextInputSessionHelper.startSession(new OwnerView(), (receiver, continuation) -> null, this);
        }
        return Unit.INSTANCE;
    }
}
