package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser. */
public class DefaultInstanceBasedParser implements MessageParser {
    public final LiteMessage defaultInstance;

    public DefaultInstanceBasedParser(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final Object parseFrom(ByteBlock data) throws InvalidProtocolBufferException {
        return LiteMessage.parseFrom(defaultInstance, data);
    }
}
