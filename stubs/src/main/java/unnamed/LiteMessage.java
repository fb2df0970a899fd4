package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite: the default-instance registry, the numbered
 * generated operations (dynamicMethod) and the mutable/immutable state builders rely on.
 */
public abstract class LiteMessage extends AbstractMessageLite {
    /** Operation numbers as the generated code receives them: MethodToInvoke ordinal + 1. */
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    private boolean mutable = true;

    /** registerDefaultInstance: the default instance is immutable from now on. */
    public static void registerDefaultInstance(Class<?> cls, LiteMessage instance) {
        instance.mutable = false;
        DEFAULT_INSTANCES.put(cls, instance);
    }

    /** getDefaultInstance(Class): initializes the class if it has not registered yet. */
    public static LiteMessage defaultInstanceOf(Class cls) {
        LiteMessage result = DEFAULT_INSTANCES.get(cls);
        if (result == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            result = DEFAULT_INSTANCES.get(cls);
        }
        if (result == null) {
            throw new IllegalStateException("Unable to get default instance for: " + cls.getName());
        }
        return result;
    }

    /**
     * The generated operation with the given number (see the constants above); generated messages
     * override it, the hand-written ones keep the standard operations.
     */
    public Object dynamicMethod(int method) {
        return standardMethod(method);
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    /** createBuilder(). */
    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER);
    }

    /**
     * parseFrom(defaultInstance, bytes). The schemas of these messages are hidden (empty info
     * strings), so the only message that can be read is the empty one.
     */
    public static LiteMessage parseFrom(LiteMessage defaultInstance, ByteBlock data) throws InvalidProtocolBufferException {
        if (data.size() != 0) {
            throw new InvalidProtocolBufferException("Cannot parse " + defaultInstance.getClass().getName() + ": its message schema is not available");
        }
        LiteMessage message = (LiteMessage) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE);
        message.makeImmutable();
        return message;
    }

    /** parseFrom(defaultInstance, bytes, extensionRegistry): these messages declare no extensions. */
    public static LiteMessage parseFrom(LiteMessage defaultInstance, ByteBlock data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data);
    }

    /** Copies every field of one message into another of the same class (the builder's copy-on-write). */
    static void copyFields(LiteMessage from, LiteMessage to) {
        // Each field's reference is copied as is, so a list or map field of the source is the same
        // object in the copy; protobuf-lite merges the fields through the message schema instead.
        for (Class<?> c = from.getClass(); c != LiteMessage.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        field.set(to, field.get(from));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** The generated operations of a hand-written message class with a no-argument constructor. */
    protected final Object standardMethod(int method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1 here, so every message counts as initialized, where generated
                // protobuf-lite code returns its memoized byte and checks required fields while
                // that is unset.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_MUTABLE_INSTANCE:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case NEW_BUILDER:
                return new MessageBuilder(defaultInstanceOf(getClass()));
            case GET_DEFAULT_INSTANCE:
                return defaultInstanceOf(getClass());
            case GET_PARSER:
                return new DefaultInstanceBasedParser(defaultInstanceOf(getClass()));
            // BUILD_MESSAGE_INFO also ends here, where generated protobuf-lite code returns the
            // message's schema info.
            default:
                throw new UnsupportedOperationException("No message info for " + getClass().getName());
        }
    }
}
