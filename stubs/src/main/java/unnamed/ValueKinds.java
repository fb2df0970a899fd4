package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke, in its declaration order. */
public enum ValueKinds {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    public static ValueKinds[] all() {
        return values();
    }
}
