package unnamed;

import java.util.List;

/** Stand-in for Firestore's Values object (a Kotlin object): the array and timestamp encoders and contains. */
public final class ValueUtils {
    public static final ValueUtils INSTANCE = new ValueUtils();

    private ValueUtils() {
    }

    public static ValueProto arrayValueOf(List values) {
        return ValueFactory.ofList(values);
    }

    /** Whether the array holds the value (by Values.equals, i.e. message equality). */
    public static boolean contains(ValueProto.ArrayValue haystack, ValueProto needle) {
        return haystack.getValues().contains(needle);
    }

    /** Nanos first, seconds second; throws IllegalArgumentException outside 0001-01-01..9999-12-31. */
    public static ProtoTimestamp timestampOf(int nanos, long seconds) {
        if (!DurationUtil.isValidDuration(nanos, seconds)) {
            throw new IllegalArgumentException("Timestamp is not valid: seconds=" + seconds + ", nanos=" + nanos);
        }
        return new ProtoTimestamp(seconds, nanos);
    }
}
