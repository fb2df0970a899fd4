package unnamed;

/** Stand-in for Firestore's model SnapshotVersion; b is SnapshotVersion.NONE. */
public final class p93 {
    public static final p93 b = new p93(new gn3(0L, 0));
    public final gn3 a;

    public p93(gn3 timestamp) {
        a = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p93 && a.equals(((p93) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + a.seconds + ", nanos=" + a.nanoseconds + ")";
    }
}
