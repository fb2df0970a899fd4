package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesAeadDemParams proto: aead_dem = 2. */
public final class u85 extends LiteMessage {
    private static final u85 DEFAULT_INSTANCE = new u85();

    static {
        registerDefaultInstance(u85.class, DEFAULT_INSTANCE);
    }

    private rb5 aeadDem;

    public static MessageBuilder t() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void u(u85 message, rb5 aeadDem) {
        aeadDem.getClass();
        message.aeadDem = aeadDem;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        writeMessage(out, 2, aeadDem);
    }
}
