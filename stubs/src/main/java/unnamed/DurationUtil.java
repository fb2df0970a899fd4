package unnamed;

/** Stand-in for protobuf's Timestamps.isValid: 0001-01-01T00:00:00Z to 9999-12-31T23:59:59.999999999Z. */
public final class DurationUtil {
    private DurationUtil() {
    }

    /** Arguments come nanos first, seconds second. */
    public static boolean isValidDuration(int nanos, long seconds) {
        return seconds >= -62135596800L && seconds <= 253402300799L && nanos >= 0 && nanos < 1000000000;
    }
}
