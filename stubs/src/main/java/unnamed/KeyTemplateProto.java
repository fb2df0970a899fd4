package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** Stand-in for Tink's KeyTemplate proto message: type_url = 1, value = 2, output_prefix_type = 3. */
public final class KeyTemplateProto extends LiteMessage {
    private static final KeyTemplateProto DEFAULT_INSTANCE = new KeyTemplateProto();

    static {
        registerDefaultInstance(KeyTemplateProto.class, DEFAULT_INSTANCE);
    }

    String typeUrl = "";
    ByteBlock value;
    int outputPrefixType;

    public static KeyTemplateProtoBuilder newBuilder() {
        return new KeyTemplateProtoBuilder(DEFAULT_INSTANCE);
    }

    public static KeyTemplateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        return method == NEW_BUILDER ? new KeyTemplateProtoBuilder(DEFAULT_INSTANCE) : super.dynamicMethod(method);
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public byte[] getValue() {
        // Returns the bytes as an array, with an empty array when unset, unlike Tink's proto
        // getter, which returns a ByteString.
        return value == null ? new byte[0] : value.toByteArray();
    }

    /** The OutputPrefixType proto number (1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY). */
    public int getOutputPrefixType() {
        // Gives the raw number, as Tink's getOutputPrefixTypeValue does; Tink's
        // getOutputPrefixType returns the enum.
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
