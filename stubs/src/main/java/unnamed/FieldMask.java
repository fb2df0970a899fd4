package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firestore's FieldMask (the set of field paths a patch writes). */
public final class FieldMask {
    public final Set<FieldPath> mask;

    public FieldMask(Set<FieldPath> fields) {
        mask = new HashSet<>(fields);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldMask && mask.equals(((FieldMask) other).mask);
    }

    @Override
    public int hashCode() {
        return mask.hashCode();
    }

    @Override
    public String toString() {
        return "FieldMask{mask=" + mask + "}";
    }
}
