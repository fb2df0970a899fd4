package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for Firestore's model FieldPath (a list of field name segments). */
public final class FieldPath {
    public final List<String> segments;

    public FieldPath(String... segments) {
        this.segments = Collections.unmodifiableList(Arrays.asList(segments.clone()));
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && segments.equals(((FieldPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // Segments are joined unescaped, while Firestore's FieldPath backquotes any segment that
        // is not a plain identifier.
        return String.join(".", segments);
    }
}
