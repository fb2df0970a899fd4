package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesAeadHkdfParams proto: kem_params = 1, dem_params = 2, ec_point_format = 3. */
public final class d95 extends LiteMessage {
    private static final d95 DEFAULT_INSTANCE = new d95();

    static {
        registerDefaultInstance(d95.class, DEFAULT_INSTANCE);
    }

    private o95 kemParams;
    private u85 demParams;
    private int ecPointFormat;

    public static MessageBuilder y() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void w(d95 message, o95 kemParams) {
        kemParams.getClass();
        message.kemParams = kemParams;
    }

    public static void u(d95 message, u85 demParams) {
        demParams.getClass();
        message.demParams = demParams;
    }

    public static void v(d95 message, v85 format) {
        message.ecPointFormat = format.number;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        writeMessage(out, 1, kemParams);
        writeMessage(out, 2, demParams);
        if (ecPointFormat != 0) {
            out.writeEnum(3, ecPointFormat);
        }
    }
}
