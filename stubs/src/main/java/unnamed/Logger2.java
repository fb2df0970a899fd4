package unnamed;

/**
 * Stand-in: a merged class from the minified build. Its instances are the start-alignment lambda
 * of spacedBy (the same lambda as StartAlignmentLambda); its statics are unrelated log helpers.
 */
public class Logger2 extends StartAlignmentLambda {
    public Logger2(byte kind) {
        super(kind);
    }

    /** protobuf's GeneratedMessageInfoFactory failure: RuntimeException(message, cause). */
    public static void reportError(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    /** protobuf's GeneratedMessageInfoFactory for a class that is no generated message. */
    public static void reportUnsupported(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Firestore's Assert.fail: an internal assertion that cannot hold (unreachable branches). */
    public static void fail() {
        // No details follow this prefix, where Firestore's Assert.fail appends its formatted
        // message.
        throw new AssertionError("INTERNAL ASSERTION FAILED");
    }
}
