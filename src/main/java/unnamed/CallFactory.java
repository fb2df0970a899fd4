/*
 * Builds client calls for the channel held by a RealChannel. Each newCall gathers the executor,
 * transport provider, scheduler, call tracer and decompression setting from the parent's
 * ManagedChannelImpl, then passes them into a new ClientCallImpl.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class CallFactory extends GrpcChannel {
    public final RealChannel parent;

    public CallFactory(RealChannel parent) {
        this.parent = parent;
    }

    @Override
    public final ClientCall newCall(MethodDescriptor method, CallOptions callOptions) {
        // An executor set on the call options takes precedence. Only when it is absent does the
        // call run on the channel's own executor.
        Executor executor = callOptions.getExecutor();
        if (executor == null) {
            ManagedChannelImpl channel = this.parent.channel;
            Logger logger = ManagedChannelImpl.logger;
            executor = channel.executor;
        }
        ManagedChannelImpl channel2 = this.parent.channel;
        ClientStreamProvider transportProvider = channel2.transportProvider;
        ScheduledExecutorService scheduledExecutorService = null;
        // Once the channel is terminated, null is passed in place of the transport factory's
        // scheduler.
        if (!channel2.terminated) {
            scheduledExecutorService = this.parent.channel.transportFactory.delegate.scheduledExecutorService;
        }
        CallTracer callTracer = this.parent.channel.channelCallTracer;
        ClientCallImpl call = new ClientCallImpl(method, executor, callOptions, transportProvider, scheduledExecutorService, callTracer);
        // The decompression flag is set after construction, so each call takes the channel's value
        // at the time it is created.
        call.fullStreamDecompression = this.parent.channel.fullStreamDecompression;
        return call;
    }
}
