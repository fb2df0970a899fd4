package unnamed;

import java.util.Objects;

/** Stand-in for Firestore's mutation Precondition (none, exists, or update time). */
public final class nk2 {
    public static final nk2 NONE = new nk2(null, null);
    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public nk2(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }

    /** isValidFor */
    public boolean a(q12 document) {
        boolean found = document.b == q12.FOUND_DOCUMENT;
        if (updateTime != null) {
            return found && document.c.equals(updateTime);
        }
        return exists == null || exists == found;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nk2 && Objects.equals(updateTime, ((nk2) other).updateTime)
                && Objects.equals(exists, ((nk2) other).exists);
    }

    @Override
    public int hashCode() {
        return Objects.hash(updateTime, exists);
    }

    @Override
    public String toString() {
        return updateTime != null ? "Precondition{updateTime=" + updateTime + "}"
                : exists != null ? "Precondition{exists=" + exists + "}" : "Precondition{<none>}";
    }
}
