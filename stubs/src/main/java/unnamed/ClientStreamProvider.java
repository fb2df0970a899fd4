package unnamed;

/** Stand-in for gRPC's ClientCallImpl.ClientStreamProvider (the channel's transport provider). */
public interface ClientStreamProvider {
}
