package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Stand-in for protobuf-lite's GeneratedMessageLite under the names the second (shaded) copy of the runtime uses. */
public abstract class og4 extends LiteMessage {
    /** registerDefaultInstance. */
    public static void l(Class cls, og4 defaultInstance) {
        registerDefaultInstance(cls, defaultInstance);
    }

    /** parseFrom(defaultInstance, data, extensionRegistry). */
    public static og4 h(og4 defaultInstance, ByteBlock data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (og4) parseFrom(defaultInstance, data);
    }

    /** createBuilder(). */
    public final Object o() {
        return createBuilder();
    }

    /** dynamicMethod(method); generated messages override it. */
    public Object d(int method) {
        return standardMethod(method);
    }

    @Override
    public final Object dynamicMethod(int method) {
        return d(method);
    }
}
