package unnamed;

/** Stand-in for gRPC's TrustedAsciiMarshaller, writing side (toAsciiString). */
public interface Encoder2 {
    byte[] rejectValue(Object obj);
}
