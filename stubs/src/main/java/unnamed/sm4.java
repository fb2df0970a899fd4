package unnamed;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyTemplate;

/** Stand-in for Tink's AeadKeyTemplates: a = AES128_GCM, c = AES128_CTR_HMAC_SHA256, read from tink-android's own templates. */
public final class sm4 {
    public static final rb5 a = of(AeadKeyTemplates.AES128_GCM);
    public static final rb5 c = of(AeadKeyTemplates.AES128_CTR_HMAC_SHA256);

    private sm4() {
    }

    private static rb5 of(KeyTemplate template) {
        pb5 builder = rb5.t();
        builder.f(template.getTypeUrl());
        byte[] value = template.getValue().toByteArray();
        builder.g(ByteBlock.copyFrom(value, 0, value.length));
        builder.h(template.getOutputPrefixTypeValue() + 1);
        return (rb5) builder.build();
    }
}
