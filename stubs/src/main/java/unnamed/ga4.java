package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite under the names one copy of the runtime uses. */
public abstract class ga4 extends LiteMessage {
    /** registerDefaultInstance. */
    public static void m(Class cls, ga4 defaultInstance) {
        registerDefaultInstance(cls, defaultInstance);
    }

    /** createBuilder(). */
    public final Object h() {
        return createBuilder();
    }

    /** dynamicMethod(method); generated messages override it. */
    public Object q(int method) {
        return standardMethod(method);
    }

    @Override
    public final Object dynamicMethod(int method) {
        return q(method);
    }
}
