package unnamed;

import kotlin.jvm.internal.CallableReference;

/** Stand-in name for kotlin-stdlib's CallableReference (its NO_RECEIVER marker). */
public final class CallableRef {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private CallableRef() {
    }
}
