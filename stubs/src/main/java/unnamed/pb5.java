package unnamed;

/** Stand-in for Tink's KeyTemplate.Builder. */
public final class pb5 extends MessageBuilder {
    pb5(rb5 defaultInstance) {
        super(defaultInstance);
    }

    /** setTypeUrl. */
    public final void f(String typeUrl) {
        typeUrl.getClass();
        copyOnWrite();
        ((rb5) instance).typeUrl = typeUrl;
    }

    /** setValue. */
    public final void g(ByteBlock value) {
        value.getClass();
        copyOnWrite();
        ((rb5) instance).value = value;
    }

    /**
     * setOutputPrefixType with the R8-unboxed enum value (ordinal + 1). The ordinals of
     * UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY equal their proto numbers 0..4.
     */
    public final void h(int unboxedType) {
        copyOnWrite();
        ((rb5) instance).outputPrefixType = unboxedType - 1;
    }
}
