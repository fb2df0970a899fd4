package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for androidx.collection's MutableOrderedSetWrapper, a MutableOrderedScatterSet (b, the
 * parent) seen as a set: elements in insertion order through links packed in a long per slot
 * (previous index in bits 0..30, next in bits 31..61, END at the ends). b.b holds the elements,
 * b.c the links (nodes), b.e the head. Iteration runs SegmentSearchCoroutine.
 */
public final class MutableOrderedSetWrapper implements Iterable<Object> {
    static final int END = 0x7fffffff;

    public final MutableOrderedScatterSet b = new MutableOrderedScatterSet();
    /**
     * Membership lives in this HashMap from element to slot, and slots are handed out in order,
     * where androidx's scatter set hashes each element into its slot.
     */
    private final Map<Object, Integer> index = new HashMap<>();

    public static final class MutableOrderedScatterSet {
        public Object[] b = new Object[8];
        public long[] c = new long[8];
        public int e = END;
        int tail = END;
        int used;
    }

    public boolean add(Object element) {
        if (index.containsKey(element)) {
            return false;
        }
        MutableOrderedScatterSet s = b;
        int slot = s.used++;
        if (slot == s.b.length) {
            s.b = Arrays.copyOf(s.b, slot * 2);
            s.c = Arrays.copyOf(s.c, slot * 2);
        }
        s.b[slot] = element;
        s.c[slot] = link(s.tail, END);
        if (s.tail == END) {
            s.e = slot;
        } else {
            s.c[s.tail] = link((int) (s.c[s.tail] & END), slot);
        }
        s.tail = slot;
        index.put(element, slot);
        return true;
    }

    public boolean contains(Object element) {
        return index.containsKey(element);
    }

    public int size() {
        return index.size();
    }

    /** Unlinks the element in slot; the slot is not reused. */
    void removeAt(int slot) {
        MutableOrderedScatterSet s = b;
        int prev = (int) (s.c[slot] & END);
        int next = (int) ((s.c[slot] >> 31) & END);
        if (prev == END) {
            s.e = next;
        } else {
            s.c[prev] = link((int) (s.c[prev] & END), next);
        }
        if (next == END) {
            s.tail = prev;
        } else {
            s.c[next] = link(prev, (int) ((s.c[next] >> 31) & END));
        }
        index.remove(s.b[slot]);
        s.b[slot] = null;
    }

    private static long link(int prev, int next) {
        return ((long) next << 31) | prev;
    }

    @Override
    public Iterator<Object> iterator() {
        return new MutableOrderedSetIterator(this);
    }
}
