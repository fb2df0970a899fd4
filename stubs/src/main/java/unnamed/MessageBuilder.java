package unnamed;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a mutable instance; after a
 * build, the next edit goes on a copy so the built message stays unchanged. The Value message
 * (ValueProto) has no default-instance registry and copies itself.
 */
public class MessageBuilder {
    /** The message's default instance; null for the Value message. */
    public final LiteMessage defaultInstance;
    /** The instance being built. */
    public Object instance;
    private boolean built;

    /** The Value message's builder. */
    MessageBuilder() {
        this.defaultInstance = null;
        this.instance = new ValueProto();
    }

    public MessageBuilder(LiteMessage defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
    }

    public void copyOnWrite() {
        if (instance instanceof LiteMessage) {
            LiteMessage current = (LiteMessage) instance;
            if (!current.isMutable()) {
                LiteMessage copy = (LiteMessage) defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
                LiteMessage.copyFields(current, copy);
                instance = copy;
            }
        } else if (built) {
            instance = ((ValueProto) instance).copy();
            built = false;
        }
    }

    /** The message; a LiteMessage is immutable from now on. */
    public Object build() {
        if (instance instanceof LiteMessage) {
            ((LiteMessage) instance).makeImmutable();
        } else {
            built = true;
        }
        return instance;
    }
}
