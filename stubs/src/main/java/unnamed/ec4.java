package unnamed;

import java.util.Map;
import java.util.Objects;

/** Stand-in for protobuf's SmallSortedMap.Entry: a key/value pair of the map's array part, ordered by key. */
public final class ec4 implements Map.Entry, Comparable {
    public final Comparable a;
    public Object b;
    private final SmallSortedMap owner;

    public ec4(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.a = key;
        this.b = value;
    }

    @Override
    public Object getKey() {
        return a;
    }

    @Override
    public Object getValue() {
        return b;
    }

    @Override
    public Object setValue(Object value) {
        owner.checkMutable();
        Object old = b;
        b = value;
        return old;
    }

    @Override
    public int compareTo(Object other) {
        return a.compareTo(((ec4) other).a);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(a, entry.getKey()) && Objects.equals(b, entry.getValue());
    }

    @Override
    public int hashCode() {
        return (a == null ? 0 : a.hashCode()) ^ (b == null ? 0 : b.hashCode());
    }

    @Override
    public String toString() {
        return a + "=" + b;
    }
}
