package unnamed;

/** Stand-in for gRPC's MethodDescriptor (its full method name). */
public final class gz1 {
    public final String a;

    public gz1(String fullMethodName) {
        this.a = fullMethodName;
    }
}
