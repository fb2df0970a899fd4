package unnamed;

/** Stand-in for gRPC's ManagedChannelImpl.RealChannel: p is the channel it belongs to. */
public final class wv1 {
    public final zv1 p;

    public wv1(zv1 channel) {
        this.p = channel;
    }
}
