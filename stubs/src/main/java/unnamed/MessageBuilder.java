package unnamed;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a mutable instance; after a
 * build, the next edit goes on a copy so the built message stays unchanged.
 */
public class MessageBuilder {
    /** The message's default instance; null for the Value message (see ProtoBuilder). */
    public final LiteMessage defaultInstance;
    /** The instance being built. */
    public Object instance;

    /** A builder of a message with no default-instance registry, starting from instance. */
    MessageBuilder(Object instance) {
        this.defaultInstance = null;
        this.instance = instance;
    }

    public MessageBuilder(LiteMessage defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
    }

    public void copyOnWrite() {
        LiteMessage current = (LiteMessage) instance;
        if (!current.isMutable()) {
            LiteMessage copy = (LiteMessage) defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
            LiteMessage.copyFields(current, copy);
            instance = copy;
        }
    }

    /** The message, immutable from now on. */
    public Object build() {
        ((LiteMessage) instance).makeImmutable();
        // Unlike protobuf-lite's build(), no initialization check runs, so no
        // UninitializedMessageException is ever thrown here.
        return instance;
    }
}
