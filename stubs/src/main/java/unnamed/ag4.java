package unnamed;

/** Stand-in for protobuf-lite's ByteString.LiteralByteString (an xf4 over its own array). */
public final class ag4 extends xf4 {
    ag4(byte[] bytes) {
        super(bytes);
    }
}
