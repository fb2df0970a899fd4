package unnamed;

/** Stand-in for gRPC's ManagedChannelImpl.RealChannel: channel is the ManagedChannelImpl it belongs to. */
public final class RealChannel {
    /**
     * This is only a holder; gRPC's RealChannel is a Channel that starts calls.
     */
    public final ManagedChannelImpl channel;

    public RealChannel(ManagedChannelImpl channel) {
        this.channel = channel;
    }
}
