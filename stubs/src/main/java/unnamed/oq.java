package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for gRPC's CallOptions: b is the executor the call's callbacks run on, or null. */
public final class oq {
    public final Executor b;

    public oq(Executor executor) {
        this.b = executor;
    }
}
