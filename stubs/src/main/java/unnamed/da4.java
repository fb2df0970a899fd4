package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser. */
public class da4 implements ub4 {
    public final LiteMessage defaultInstance;

    public da4(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final Object parseFrom(ByteBlock data) throws vg4 {
        return LiteMessage.parseFrom(defaultInstance, data);
    }
}
