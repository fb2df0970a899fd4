package unnamed;

/**
 * Stand-in: protobuf-lite's message builder for the Value message (ValueProto), under the name
 * MultiHelper uses. The Value message has no default-instance registry and copies itself.
 */
public class ProtoBuilder extends MessageBuilder {
    private boolean built;

    ProtoBuilder() {
        super(new ValueProto());
    }

    @Override
    public void copyOnWrite() {
        if (built) {
            instance = ((ValueProto) instance).copy();
            built = false;
        }
    }

    @Override
    public Object build() {
        built = true;
        return instance;
    }
}
