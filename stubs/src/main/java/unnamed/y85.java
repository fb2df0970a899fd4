package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesAeadHkdfKeyFormat proto: params = 1. */
public final class y85 extends LiteMessage {
    private static final y85 DEFAULT_INSTANCE = new y85();

    static {
        registerDefaultInstance(y85.class, DEFAULT_INSTANCE);
    }

    private d95 params;

    public static MessageBuilder t() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void v(y85 message, d95 params) {
        params.getClass();
        message.params = params;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        writeMessage(out, 1, params);
    }
}
