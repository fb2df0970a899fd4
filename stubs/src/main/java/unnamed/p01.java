package unnamed;

import java.util.Iterator;

/** Stand-in for the ordered set's iterator: b is the slot of the element last returned, for remove(). */
public final class p01 implements Iterator<Object> {
    public int b = -1;
    private final i22 set;
    private final Iterator<Object> walk;

    p01(i22 set) {
        this.set = set;
        this.walk = p33.sequence(new SegmentSearchCoroutine(set, this, null)).iterator();
    }

    @Override
    public boolean hasNext() {
        return walk.hasNext();
    }

    @Override
    public Object next() {
        return walk.next();
    }

    @Override
    public void remove() {
        if (b < 0) {
            throw new IllegalStateException("next() has not been called");
        }
        set.removeAt(b);
        b = -1;
    }
}
