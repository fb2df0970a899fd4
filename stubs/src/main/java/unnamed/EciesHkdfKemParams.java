package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesHkdfKemParams proto: curve_type = 1, hkdf_hash_type = 2, hkdf_salt = 11. */
public final class EciesHkdfKemParams extends LiteMessage {
    private static final EciesHkdfKemParams DEFAULT_INSTANCE = new EciesHkdfKemParams();

    static {
        registerDefaultInstance(EciesHkdfKemParams.class, DEFAULT_INSTANCE);
    }

    private int curveType;
    private int hkdfHashType;
    private ByteBlock hkdfSalt;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void setCurveType(EciesHkdfKemParams message, EllipticCurveTypeProto curve) {
        message.curveType = curve.number;
    }

    public static void setHkdfHashType(EciesHkdfKemParams message, HashTypeProto hash) {
        message.hkdfHashType = hash.number;
    }

    public static void setHkdfSalt(EciesHkdfKemParams message, ByteBlock salt) {
        salt.getClass();
        message.hkdfSalt = salt;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        if (curveType != 0) {
            out.writeEnum(1, curveType);
        }
        if (hkdfHashType != 0) {
            out.writeEnum(2, hkdfHashType);
        }
        if (hkdfSalt != null && hkdfSalt.size() != 0) {
            out.writeByteArray(11, hkdfSalt.toByteArray());
        }
    }
}
