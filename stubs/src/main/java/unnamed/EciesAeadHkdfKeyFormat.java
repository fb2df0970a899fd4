package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesAeadHkdfKeyFormat proto: params = 1. */
public final class EciesAeadHkdfKeyFormat extends LiteMessage {
    private static final EciesAeadHkdfKeyFormat DEFAULT_INSTANCE = new EciesAeadHkdfKeyFormat();

    static {
        registerDefaultInstance(EciesAeadHkdfKeyFormat.class, DEFAULT_INSTANCE);
    }

    private EciesAeadHkdfParams params;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setParams(EciesAeadHkdfKeyFormat message, EciesAeadHkdfParams params) {
        params.getClass();
        message.params = params;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        writeMessage(out, 1, params);
    }
}
