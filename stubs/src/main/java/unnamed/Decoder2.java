package unnamed;

/** Stand-in for gRPC's TrustedAsciiMarshaller, reading side (parseAsciiString). */
public interface Decoder2 {
    Object parseStatusCode(byte[] bytes);
}
