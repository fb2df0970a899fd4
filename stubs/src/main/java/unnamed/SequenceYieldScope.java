package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;

/** Stand-in for kotlin's SequenceScope as the copies call it: yield with the continuation first. */
public final class SequenceYieldScope {
    private final SequenceScope<Object> scope;

    public SequenceYieldScope(SequenceScope<Object> scope) {
        this.scope = scope;
    }

    /** yield(value), with the continuation first. */
    public Object b(Continuation<? super Unit> continuation, Object value) {
        return scope.yield(value, continuation);
    }

    /** sequence { body(scope) } for a copied restricted body whose receiver is a SequenceYieldScope. */
    public static Sequence<Object> sequence(Function2<Object, Object, Object> body) {
        return SequencesKt.sequence((scope, continuation) -> body.invoke(new SequenceYieldScope(scope), continuation));
    }
}
