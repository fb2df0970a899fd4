package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

/** Stand-in for (shaded) Guava's ImmutableSet: an unmodifiable set in insertion order. */
public final class ImmutableSet extends AbstractSet {
    private final Object[] elements;

    public ImmutableSet(Object... elements) {
        // Null elements are kept, whereas Guava's ImmutableSet throws NullPointerException for
        // them.
        this.elements = new LinkedHashSet<>(Arrays.asList(elements)).toArray();
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).iterator();
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public int hashCode() {
        return KeysetHelpers.hashKeyset(this);
    }
}
