package unnamed;

/** Stand-in: Firestore's Value.Builder under the name ValueOperator uses (same as ValueBuilder). */
public final class ValueProtoBuilder extends ValueBuilder {
    public ValueBuilder setInt64(long value) {
        return setIntegerValue(value);
    }
}
