package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesAeadHkdfParams proto: kem_params = 1, dem_params = 2, ec_point_format = 3. */
public final class EciesAeadHkdfParams extends LiteMessage {
    private static final EciesAeadHkdfParams DEFAULT_INSTANCE = new EciesAeadHkdfParams();

    static {
        registerDefaultInstance(EciesAeadHkdfParams.class, DEFAULT_INSTANCE);
    }

    private EciesHkdfKemParams kemParams;
    private EciesAeadDemParams demParams;
    private int ecPointFormat;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setKemParams(EciesAeadHkdfParams message, EciesHkdfKemParams kemParams) {
        kemParams.getClass();
        message.kemParams = kemParams;
    }

    public static void setDemParams(EciesAeadHkdfParams message, EciesAeadDemParams demParams) {
        demParams.getClass();
        message.demParams = demParams;
    }

    public static void setEcPointFormat(EciesAeadHkdfParams message, EcPointFormatProto format) {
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
