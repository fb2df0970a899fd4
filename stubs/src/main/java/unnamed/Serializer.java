package unnamed;

import java.io.IOException;

/** Stand-in for a library interface that writes a message field to an output stream. */
public interface Serializer {
    int writeTo(MessageWriter writer, int fieldIndex, Object outputStream, int flags) throws IOException;
}
