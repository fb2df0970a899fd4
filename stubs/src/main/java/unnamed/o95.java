package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's EciesHkdfKemParams proto: curve_type = 1, hkdf_hash_type = 2, hkdf_salt = 11. */
public final class o95 extends LiteMessage {
    private static final o95 DEFAULT_INSTANCE = new o95();

    static {
        registerDefaultInstance(o95.class, DEFAULT_INSTANCE);
    }

    private int curveType;
    private int hkdfHashType;
    private ByteBlock hkdfSalt;

    public static MessageBuilder t() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static void v(o95 message, t95 curve) {
        message.curveType = curve.number;
    }

    public static void w(o95 message, ca5 hash) {
        message.hkdfHashType = hash.number;
    }

    public static void u(o95 message, ByteBlock salt) {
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
