package unnamed;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a mutable instance; after a
 * build, the next edit goes on a copy so the built message stays unchanged.
 */
public class mg4 {
    /** The message's default instance. */
    public final LiteMessage a;
    /** The instance being built. */
    public Object b;

    public mg4(LiteMessage defaultInstance) {
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.a = defaultInstance;
        this.b = defaultInstance.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
    }

    /** copyOnWrite(). */
    public final void d() {
        LiteMessage current = (LiteMessage) b;
        if (!current.isMutable()) {
            LiteMessage copy = (LiteMessage) a.dynamicMethod(LiteMessage.NEW_MUTABLE_INSTANCE);
            LiteMessage.copyFields(current, copy);
            b = copy;
        }
    }

    /** build(): the message, immutable from now on. */
    public final Object c() {
        LiteMessage message = (LiteMessage) b;
        message.makeImmutable();
        return message;
    }
}
