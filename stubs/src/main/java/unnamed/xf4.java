package unnamed;

/** Stand-in for protobuf-lite's ByteString as the minified runtime names it (the same thing as ByteBlock). */
public abstract class xf4 extends ByteBlock {
    xf4(byte[] bytes) {
        super(bytes);
    }

    /** copyFrom(bytes, offset, size). */
    public static ag4 j(byte[] bytes, int offset, int size) {
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new ag4(copy);
    }
}
