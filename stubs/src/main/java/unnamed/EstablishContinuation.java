package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in: SessionContinuation as the frame of TextInputSessionHelper.establishTextInputSession, which its resumption re-enters. */
public final class EstablishContinuation extends SessionContinuation {
    public EstablishContinuation(Continuation<Object> completion) {
        super(completion, true);
    }
}
