package unnamed;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyTemplate;

/** Stand-in for Tink's AeadKeyTemplates as KeyTemplateProto messages, read from tink-android's own templates. */
public final class AeadKeyTemplateProtos {
    public static final KeyTemplateProto AES128_GCM = of(AeadKeyTemplates.AES128_GCM);
    public static final KeyTemplateProto AES128_CTR_HMAC_SHA256 = of(AeadKeyTemplates.AES128_CTR_HMAC_SHA256);

    private AeadKeyTemplateProtos() {
    }

    private static KeyTemplateProto of(KeyTemplate template) {
        KeyTemplateProtoBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl(template.getTypeUrl());
        byte[] value = template.getValue().toByteArray();
        builder.setValue(ByteBlock.copyFrom(value, 0, value.length));
        builder.setOutputPrefixType(template.getOutputPrefixTypeValue() + 1);
        return (KeyTemplateProto) builder.build();
    }
}
