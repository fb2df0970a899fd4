package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in glue between kotlinx's FlowCollector and the copies' ValueCollector (one JVM method
 * serves both): wraps either as the other, and builds the flow of a copied flow body.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectorBridge implements FlowCollector, ValueCollector {
    private final Object target;

    public CollectorBridge(ValueCollector target) {
        this.target = target;
    }

    public CollectorBridge(FlowCollector target) {
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return target instanceof ValueCollector
                ? ((ValueCollector) target).emit(value, continuation)
                : ((FlowCollector) target).emit(value, continuation);
    }

    /** flow { body(collector) } for a copied body whose receiver is a ValueCollector (PanelPingAction kind 1). */
    public static Flow<Object> flow(Function2<Object, Object, Object> body) {
        return FlowKt.flow((collector, continuation) -> body.invoke(new CollectorBridge((FlowCollector) collector), continuation));
    }
}
