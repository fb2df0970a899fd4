package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for a library's message that writes one of its fields to a stream. */
public interface MessageWriter {
    void writeToStream(OutputStream out, int fieldIndex) throws IOException;
}
