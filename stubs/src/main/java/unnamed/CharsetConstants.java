package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for gRPC's InternalMetadata.US_ASCII. */
public final class CharsetConstants {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private CharsetConstants() {
    }
}
