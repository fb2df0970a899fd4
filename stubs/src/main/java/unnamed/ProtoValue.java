package unnamed;

/** Stand-in: Firestore's Value message under the name MultiHelper uses (implemented by ValueProto). */
public interface ProtoValue {
    static ValueProtoBuilder newBuilder() {
        return ValueProto.newBuilder();
    }

    void setTimestampValue(ProtoTimestamp timestamp);
}
