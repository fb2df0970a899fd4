package unnamed;

/** Stand-in for gRPC's CallTracer (the channel's call statistics, handed to each call). */
public final class CallTracer {
}
