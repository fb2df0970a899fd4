package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/** Stand-in for gRPC's ManagedChannelImpl: the channel-wide settings each new call takes. */
public class ManagedChannelImpl {
    public static final Logger logger = Logger.getLogger(ManagedChannelImpl.class.getName());

    public Executor executor;
    public ClientStreamProvider transportProvider;
    public boolean terminated;
    public TransportFactory transportFactory;
    public CallTracer channelCallTracer;
    public boolean fullStreamDecompression;

    /**
     * Leaves terminated and fullStreamDecompression false, whereas gRPC's constructor takes
     * fullStreamDecompression from the channel builder.
     */
    public ManagedChannelImpl(Executor executor, ClientStreamProvider transportProvider, ScheduledExecutorService scheduler,
            CallTracer channelCallTracer) {
        this.executor = executor;
        this.transportProvider = transportProvider;
        this.transportFactory = new TransportFactory(new TransportDelegate(scheduler));
        this.channelCallTracer = channelCallTracer;
    }

    /** The transport factory (CallCredentialsApplyingTransportFactory); delegate is the factory it wraps. */
    public static final class TransportFactory {
        public final TransportDelegate delegate;

        public TransportFactory(TransportDelegate delegate) {
            this.delegate = delegate;
        }
    }

    /** The wrapped transport factory, with its scheduled executor (deadlines). */
    public static final class TransportDelegate {
        public final ScheduledExecutorService scheduledExecutorService;

        public TransportDelegate(ScheduledExecutorService scheduledExecutorService) {
            this.scheduledExecutorService = scheduledExecutorService;
        }
    }
}
