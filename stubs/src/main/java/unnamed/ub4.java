package unnamed;

/** Stand-in for protobuf-lite's Parser. */
public interface ub4 {
    Object parseFrom(xf4 data) throws vg4;
}
