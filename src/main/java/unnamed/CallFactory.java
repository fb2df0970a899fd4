package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class CallFactory extends o90 {
    public final wv1 parent;

    public CallFactory(wv1 parent) {
        this.parent = parent;
    }

    @Override
    public final yt G(gz1 gz, oq oq1) {
        Executor executor = oq1.b;
        if (executor == null) {
            zv1 channel = this.parent.p;
            Logger logger = zv1.p0;
            executor = channel.t;
        }
        zv1 channel2 = this.parent.p;
        j21 context = channel2.m0;
        ScheduledExecutorService scheduledExecutorService = null;
        if (!channel2.V) {
            scheduledExecutorService = this.parent.p.r.a.d;
        }
        ke da = this.parent.p.Y;
        du call = new du(gz, executor, oq1, context, scheduledExecutorService, da);
        call.o = this.parent.p.z;
        return call;
    }
}
