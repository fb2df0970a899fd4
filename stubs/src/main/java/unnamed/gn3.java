package unnamed;

/** Stand-in for com.google.firebase.Timestamp (seconds and nanoseconds since the epoch). */
public final class gn3 {
    public final long seconds;
    public final int nanoseconds;

    public gn3(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gn3 && seconds == ((gn3) other).seconds && nanoseconds == ((gn3) other).nanoseconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
