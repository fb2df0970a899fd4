package unnamed;

/** Stand-in: protobuf-lite's message builder under the name MultiHelper uses (same as MessageBuilder). */
public class ProtoBuilder extends MessageBuilder {
    ProtoBuilder() {
    }
}
