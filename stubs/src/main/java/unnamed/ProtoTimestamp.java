package unnamed;

/** Stand-in for protobuf's well-known Timestamp message (seconds and nanos since the epoch). */
public final class ProtoTimestamp implements DurationProto {
    static final ProtoTimestamp DEFAULT = new ProtoTimestamp(0L, 0);
    private final long seconds;
    private final int nanos;

    public ProtoTimestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public long getSeconds() {
        return seconds;
    }

    @Override
    public int getNanos() {
        return nanos;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoTimestamp && seconds == ((ProtoTimestamp) other).seconds
                && nanos == ((ProtoTimestamp) other).nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    /**
     * This format is the stub's own; protobuf's Timestamp prints its set fields in its text format
     * instead.
     */
    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
