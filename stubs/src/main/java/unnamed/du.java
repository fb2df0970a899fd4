package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for gRPC's ClientCallImpl: a call bound to its method, callback executor, options,
 * transport provider, deadline scheduler (null once the channel is shut down) and tracer.
 */
public final class du extends yt {
    public final gz1 a;
    public final Executor b;
    public final oq c;
    public final j21 d;
    public final ScheduledExecutorService e;
    public final ke f;
    /** fullStreamDecompression. */
    public boolean o;

    public du(gz1 method, Executor executor, oq callOptions, j21 transportProvider,
            ScheduledExecutorService deadlineExecutor, ke callTracer) {
        this.a = method;
        this.b = executor;
        this.c = callOptions;
        this.d = transportProvider;
        this.e = deadlineExecutor;
        this.f = callTracer;
    }
}
