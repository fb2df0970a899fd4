package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's KeyTemplate proto: type_url = 1, value = 2, output_prefix_type = 3. */
public final class rb5 extends LiteMessage {
    private static final rb5 DEFAULT_INSTANCE = new rb5();

    static {
        registerDefaultInstance(rb5.class, DEFAULT_INSTANCE);
    }

    String typeUrl = "";
    ByteBlock value;
    int outputPrefixType;

    /** newBuilder(). */
    public static pb5 t() {
        return new pb5(DEFAULT_INSTANCE);
    }

    /** getDefaultInstance(). */
    public static rb5 z() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        return method == NEW_BUILDER ? new pb5(DEFAULT_INSTANCE) : super.dynamicMethod(method);
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public byte[] getValue() {
        return value == null ? new byte[0] : value.toByteArray();
    }

    /** The OutputPrefixType proto number (1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY). */
    public int getOutputPrefixType() {
        return outputPrefixType;
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        if (!typeUrl.isEmpty()) {
            out.writeString(1, typeUrl);
        }
        if (value != null && value.size() != 0) {
            out.writeByteArray(2, value.toByteArray());
        }
        if (outputPrefixType != 0) {
            out.writeEnum(3, outputPrefixType);
        }
    }
}
