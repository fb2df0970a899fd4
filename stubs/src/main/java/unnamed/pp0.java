package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Firestore's FieldMask (the set of field paths a patch writes). */
public final class pp0 {
    public final Set<qp0> a;

    public pp0(Set<qp0> fields) {
        a = new HashSet<>(fields);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof pp0 && a.equals(((pp0) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "FieldMask{mask=" + a + "}";
    }
}
