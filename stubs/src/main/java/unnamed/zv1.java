package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/** Stand-in for gRPC's ManagedChannelImpl: the channel-wide settings each new call takes. */
public class zv1 {
    public static final Logger p0 = Logger.getLogger(zv1.class.getName());

    /** executor. */
    public Executor t;
    /** transportProvider. */
    public j21 m0;
    /** terminated. */
    public boolean V;
    /** transportFactory. */
    public TransportFactory r;
    /** channelCallTracer. */
    public ke Y;
    /** fullStreamDecompression. */
    public boolean z;

    public zv1(Executor executor, j21 transportProvider, ScheduledExecutorService scheduler, ke callTracer) {
        this.t = executor;
        this.m0 = transportProvider;
        this.r = new TransportFactory(new TransportDelegate(scheduler));
        this.Y = callTracer;
    }

    /** The transport factory; a is the factory it wraps. */
    public static final class TransportFactory {
        public final TransportDelegate a;

        public TransportFactory(TransportDelegate delegate) {
            this.a = delegate;
        }
    }

    /** The wrapped transport factory; d is its scheduled executor (deadlines). */
    public static final class TransportDelegate {
        public final ScheduledExecutorService d;

        public TransportDelegate(ScheduledExecutorService scheduler) {
            this.d = scheduler;
        }
    }
}
