package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite.Builder, for the Value message. */
public class MessageBuilder {
    /** The message being built; a built message is copied before the next write. */
    public Object instance = new ValueProto();
    private boolean built;

    MessageBuilder() {
    }

    public void copyOnWrite() {
        if (built) {
            instance = ((ValueProto) instance).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
