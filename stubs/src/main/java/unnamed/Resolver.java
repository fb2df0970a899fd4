package unnamed;

/** Stand-in for protobuf-lite's MessageInfoFactory. */
public interface Resolver {
    boolean isMessageType(Class cls);

    MessageSchemaInfo getMessageInfo(Class cls);
}
