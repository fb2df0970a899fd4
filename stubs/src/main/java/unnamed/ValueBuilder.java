package unnamed;

/** Stand-in for Firestore's Value.Builder (the generated setters). */
public class ValueBuilder extends ProtoBuilder {
    ValueBuilder() {
    }

    /**
     * Only two setters; Firestore's Value.Builder sets every kind.
     */
    public ValueBuilder setIntegerValue(long value) {
        return put(ValueProto.INTEGER, value);
    }

    public ValueBuilder setDoubleValue(double value) {
        return put(ValueProto.DOUBLE, value);
    }

    private ValueBuilder put(int kind, Object payload) {
        copyOnWrite();
        ((ValueProto) instance).set(kind, payload);
        return this;
    }
}
