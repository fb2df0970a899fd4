package unnamed;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

/** Stand-in for gRPC's Channel (io.grpc.Channel) with newCall alone, the member CallFactory implements. */
public abstract class GrpcChannel {
    public abstract <ReqT, RespT> ClientCall<ReqT, RespT> newCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions);
}
