package unnamed;

/** Stand-in for protobuf-lite's ByteString.ByteArrayCopier. */
public interface Converter {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
