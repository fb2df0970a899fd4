package unnamed;

import java.util.Objects;

/** Stand-in for Firestore's mutation Precondition (none, exists, or update time). */
public final class Precondition {
    public static final Precondition NONE = new Precondition(null, null);
    public final SnapshotVersion updateTime;
    public final Boolean exists;

    public Precondition(SnapshotVersion updateTime, Boolean exists) {
        // Both may be set here, and then updateTime alone decides; Firestore's Precondition
        // rejects having both.
        this.updateTime = updateTime;
        this.exists = exists;
    }

    public boolean isValidFor(MutableDocument document) {
        boolean found = document.documentType == MutableDocument.FOUND_DOCUMENT;
        if (updateTime != null) {
            return found && document.version.equals(updateTime);
        }
        return exists == null || exists == found;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Precondition && Objects.equals(updateTime, ((Precondition) other).updateTime)
                && Objects.equals(exists, ((Precondition) other).exists);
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
