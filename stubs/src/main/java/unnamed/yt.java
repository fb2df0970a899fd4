package unnamed;

/** Stand-in for gRPC's ClientCall (the call object a channel hands out). */
public abstract class yt {
}
