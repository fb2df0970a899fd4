package unnamed;

/** Stand-in: protobuf's Timestamp under the name ValueOperator reads it by (implemented by ProtoTimestamp). */
public interface DurationProto {
    long getSeconds();

    int getNanos();
}
