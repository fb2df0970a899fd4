package unnamed;

/** Stand-in for the evaluator's reverse helpers for bytes and strings. */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static byte[] reversedBytes(ByteBlock block) {
        byte[] bytes = new byte[block.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = block.byteAt(bytes.length - 1 - i);
        }
        return bytes;
    }

    /** Reverses by code point, so a surrogate pair stays in order. */
    public static String reversedString(String text) {
        return new StringBuilder(text).reverse().toString();
    }
}
