package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Stand-in for protobuf's SmallSortedMap.EntrySet (R8 merged it with other classes, hence the
 * kind tag): a live view of the map's entries, the array part first, then the overflow, so in
 * ascending key order.
 */
public final class SmallSortedMapEntrySet extends AbstractSet {
    public final SmallSortedMap map;
    public final byte kind;

    public SmallSortedMapEntrySet(SmallSortedMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public boolean add(Object o) {
        if (contains(o)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        map.clear();
    }

    private final class EntryIterator implements Iterator {
        private int pos = -1;
        private boolean nextCalledBeforeRemove;
        private Iterator overflowIterator;

        @Override
        public boolean hasNext() {
            return pos + 1 < map.entryCount || (!map.overflow.isEmpty() && overflow().hasNext());
        }

        @Override
        public Object next() {
            nextCalledBeforeRemove = true;
            if (++pos < map.entryCount) {
                return map.entries[pos];
            }
            Iterator rest = overflow();
            if (!rest.hasNext()) {
                throw new NoSuchElementException();
            }
            return rest.next();
        }

        @Override
        public void remove() {
            if (!nextCalledBeforeRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            nextCalledBeforeRemove = false;
            map.checkMutable();
            if (pos < map.entryCount) {
                map.removeAt(pos--);
            } else {
                overflow().remove();
            }
        }

        private Iterator overflow() {
            if (overflowIterator == null) {
                overflowIterator = map.overflow.entrySet().iterator();
            }
            return overflowIterator;
        }
    }
}
