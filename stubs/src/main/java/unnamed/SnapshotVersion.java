package unnamed;

import com.google.firebase.Timestamp;

/** Stand-in for Firestore's model SnapshotVersion. */
public final class SnapshotVersion {
    /**
     * This class is not Comparable; Firestore's SnapshotVersion orders versions by timestamp
     * through compareTo.
     */
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0L, 0));
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SnapshotVersion && timestamp.equals(((SnapshotVersion) other).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + timestamp.getSeconds() + ", nanos=" + timestamp.getNanoseconds() + ")";
    }
}
