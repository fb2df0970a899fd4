package unnamed;

import java.util.Arrays;

/** Stand-in for protobuf's ByteString: an immutable run of bytes. */
public class ByteBlock {
    public static final ByteBlock EMPTY = new LiteralByteBlock(new byte[0]);
    final byte[] bytes;

    ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public static LiteralByteBlock copyFrom(byte[] bytes, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new LiteralByteBlock(copy);
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    /** The bytes from begin (inclusive) to end (exclusive). */
    public final ByteBlock substring(int begin, int end) {
        if (begin < 0 || end > bytes.length || begin > end) {
            throw new IndexOutOfBoundsException("Bad range " + begin + ".." + end + " of " + bytes.length);
        }
        return copyFrom(bytes, begin, end - begin);
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteBlock && Arrays.equals(bytes, ((ByteBlock) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        // Prints the byte values as a list in this stub, unlike protobuf's ByteString, which
        // prints its size and an escaped preview of the contents.
        return "bytes" + Arrays.toString(bytes);
    }
}
