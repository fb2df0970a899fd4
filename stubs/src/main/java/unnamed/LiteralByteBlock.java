package unnamed;

/** Stand-in for protobuf's ByteString.LiteralByteString (a ByteBlock over its own array). */
public final class LiteralByteBlock extends ByteBlock {
    LiteralByteBlock(byte[] bytes) {
        super(bytes);
    }
}
