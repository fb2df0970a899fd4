package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for gRPC's ClientCallImpl: a call bound to its method, callback executor, options,
 * transport provider, deadline scheduler (null once the channel is shut down) and tracer. It is
 * only built, never started.
 */
public final class ClientCallImpl extends ClientCall<Object, Object> {
    public final MethodDescriptor method;
    public final Executor callExecutor;
    public final CallOptions callOptions;
    public final ClientStreamProvider clientStreamProvider;
    public final ScheduledExecutorService deadlineCancellationExecutor;
    public final CallTracer channelCallsTracer;
    public boolean fullStreamDecompression;

    public ClientCallImpl(MethodDescriptor method, Executor executor, CallOptions callOptions,
            ClientStreamProvider clientStreamProvider, ScheduledExecutorService deadlineCancellationExecutor,
            CallTracer channelCallsTracer) {
        this.method = method;
        this.callExecutor = executor;
        this.callOptions = callOptions;
        this.clientStreamProvider = clientStreamProvider;
        this.deadlineCancellationExecutor = deadlineCancellationExecutor;
        this.channelCallsTracer = channelCallsTracer;
    }

    @Override
    public void start(Listener<Object> responseListener, Metadata headers) {
        // Every call method throws in this stub; gRPC's ClientCallImpl opens a stream on start and
        // sends, requests, half-closes or cancels through it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void request(int numMessages) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cancel(String message, Throwable cause) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void halfClose() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sendMessage(Object message) {
        throw new UnsupportedOperationException();
    }
}
