package unnamed;

/** Stand-in for protobuf-lite's Parser. */
public interface ub4 {
    Object parseFrom(ByteBlock data) throws vg4;
}
