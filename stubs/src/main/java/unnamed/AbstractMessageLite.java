package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Stand-in for protobuf-lite's AbstractMessageLite: a message's bytes through its writeTo. */
public abstract class AbstractMessageLite {
    /** The message in wire format. */
    public final ByteBlock toByteString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            writeTo(out);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a ByteString threw an IOException (should never happen).", e);
        }
        byte[] data = bytes.toByteArray();
        return ByteBlock.copyFrom(data, 0, data.length);
    }

    /**
     * Writes the fields. Messages whose schema is hidden (an empty info string) have nothing to
     * write with, so only the messages that say their fields override this.
     */
    public void writeTo(CodedOutputStream out) throws IOException {
        // Protobuf-lite's generated messages all implement writeTo; here any message that does not
        // override it throws UnsupportedOperationException.
        throw new UnsupportedOperationException(getClass().getName() + " has no known schema to write with");
    }

    /** Writes a nested message as a length-delimited field; an absent message is not written. */
    protected static void writeMessage(CodedOutputStream out, int field, AbstractMessageLite message) throws IOException {
        if (message != null) {
            out.writeByteArray(field, message.toByteString().toByteArray());
        }
    }
}
