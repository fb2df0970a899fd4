package unnamed;

/** Stand-in for Tink's KeyTemplate.Builder (of KeyTemplateProto). */
public final class KeyTemplateProtoBuilder extends MessageBuilder {
    KeyTemplateProtoBuilder(KeyTemplateProto defaultInstance) {
        super(defaultInstance);
    }

    public final void setTypeUrl(String typeUrl) {
        typeUrl.getClass();
        copyOnWrite();
        ((KeyTemplateProto) instance).typeUrl = typeUrl;
    }

    public final void setValue(ByteBlock value) {
        value.getClass();
        copyOnWrite();
        ((KeyTemplateProto) instance).value = value;
    }

    /**
     * Sets the output prefix type from the R8-unboxed enum value (ordinal + 1). The ordinals of
     * UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY equal their proto numbers 0..4.
     */
    public final void setOutputPrefixType(int unboxedType) {
        copyOnWrite();
        ((KeyTemplateProto) instance).outputPrefixType = unboxedType - 1;
    }
}
