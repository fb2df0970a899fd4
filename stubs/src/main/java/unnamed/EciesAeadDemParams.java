package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesAeadDemParams proto: aead_dem = 2. */
public final class EciesAeadDemParams extends LiteMessage {
    private static final EciesAeadDemParams DEFAULT_INSTANCE = new EciesAeadDemParams();

    static {
        registerDefaultInstance(EciesAeadDemParams.class, DEFAULT_INSTANCE);
    }

    private KeyTemplateProto aeadDem;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setAeadDem(EciesAeadDemParams message, KeyTemplateProto aeadDem) {
        aeadDem.getClass();
        message.aeadDem = aeadDem;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        writeMessage(out, 2, aeadDem);
    }
}
