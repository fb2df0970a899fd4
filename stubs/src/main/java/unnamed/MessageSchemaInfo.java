package unnamed;

/**
 * Stand-in for protobuf-lite's MessageInfo (RawMessageInfo): a message's default instance with the
 * info string and objects that describe its fields.
 */
public class MessageSchemaInfo {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    public final LiteMessage getDefaultInstance() {
        return defaultInstance;
    }
}
