package unnamed;

import java.util.Iterator;

/** Stand-in for MutableOrderedSetWrapper's iterator: b is the slot of the element last returned, for remove(). */
public final class MutableOrderedSetIterator implements Iterator<Object> {
    public int b = -1;
    private final MutableOrderedSetWrapper set;
    private final Iterator<Object> walk;

    MutableOrderedSetIterator(MutableOrderedSetWrapper set) {
        this.set = set;
        this.walk = SequenceYieldScope.sequence(new SegmentSearchCoroutine(set, this, null)).iterator();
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
