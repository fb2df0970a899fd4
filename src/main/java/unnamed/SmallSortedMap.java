/*
 * Sorted map that keeps its 16 smallest keys in a sorted array and any larger keys in an overflow
 * TreeMap. Lookups binary-search the array first and fall back to the overflow. Inserts may push
 * the array's largest entry into the overflow, and removals pull the overflow's smallest entry
 * back, so every array key stays below every overflow key. An immutable flag makes each mutating
 * path throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
  /**
   * Allocated lazily with 16 slots; only the first entryCount slots hold live entries, sorted by
   * key.
   */
  public Object[] entries;
  public int entryCount;
  /**
   * Starts as the shared empty map and is replaced by a TreeMap on first overflow.
   */
  public Map overflow;
  public Map overflowView;
  public volatile SmallSortedMapEntrySet entrySetCache;
  public boolean immutable;


  public SmallSortedMap() {
    super();
    this.overflow = Collections.emptyMap();
    this.overflowView = this.overflow;
  }

  public final SmallSortedMapEntry entryAt(int index) {
    if(index < this.entryCount) {
      return (SmallSortedMapEntry)this.entries[index];
    }
    // Indexes at or past entryCount are rejected even when the backing slot exists.
    throw new ArrayIndexOutOfBoundsException(index);
  }

  public final Set getOverflowEntries() {
    Set entries = this.overflow.isEmpty() ? Collections.emptySet() : this.overflow.entrySet();
    return entries;
  }

  public final Object putEntry(Comparable key, Object value) {
    this.checkMutable();
    int index = this.binarySearch(key);
    if(index >= 0) {
      return ((SmallSortedMapEntry)this.entries[index]).setValue(value);
    }

    // Repeats the mutability check before allocating the array.
    this.checkMutable();
    if(this.entries == null) {
      this.entries = new Object[16];
    }

    // Decodes the negative binary-search result into the slot the key belongs in.
    int insertAt = -(index + 1);
    if(insertAt >= 16) {
      // A key past slot 15 is larger than every array key, so it goes straight to the overflow.
      return this.ensureOverflowMap().put(key, value);
    }
    else if(this.entryCount == 16) {
      // With a full array, the largest entry moves to the overflow to free a slot. For example,
      // inserting at slot 3 evicts slot 15, drops the count to 15, then shifts slots 3 to 14 right
      // by one.
      SmallSortedMapEntry last = (SmallSortedMapEntry)this.entries[15];
      --this.entryCount;
      this.ensureOverflowMap().put(last.key, last.value);
    }

    Object[] array = this.entries;
    // Shifts the whole tail right by one, dropping whatever was in the final slot.
    System.arraycopy(array, insertAt, array, insertAt + 1, (array.length - insertAt) - 1);
    this.entries[insertAt] = new SmallSortedMapEntry(this, key, value);
    ++this.entryCount;
    return null;
  }

  @Override
  public final void clear() {
    this.checkMutable();
    if(this.entryCount != 0) {
      this.entries = null;
      this.entryCount = 0;
    }

    if(!this.overflow.isEmpty()) {
      this.overflow.clear();
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    Comparable comparable = (Comparable)key;
    // Keys are cast to Comparable, so a key that is not Comparable throws ClassCastException.
    boolean found = this.binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable) ? true : false;
    return found;
  }

  public final Object removeAt(int index) {
    this.checkMutable();
    Object removed = ((SmallSortedMapEntry)this.entries[index]).value;
    Object[] array = this.entries;
    System.arraycopy(array, index + 1, array, index, this.entryCount - index - 1);
    --this.entryCount;
    if(!this.overflow.isEmpty()) {
      // After the shift, the overflow's smallest key (the TreeMap's first entry) fills the freed
      // last slot, keeping the array full while overflow entries remain.
      Iterator iterator = this.ensureOverflowMap().entrySet().iterator();
      Map.Entry first = (Map.Entry)iterator.next();
      this.entries[this.entryCount] = new SmallSortedMapEntry(this, (Comparable)first.getKey(), first.getValue());
      ++this.entryCount;
      iterator.remove();
    }

    return removed;
  }

  @Override
  public final Set entrySet() {
    if(this.entrySetCache == null) {
      this.entrySetCache = new SmallSortedMapEntrySet(this, ((byte)3));
    }

    return this.entrySetCache;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if(this != other) {
      if((other instanceof SmallSortedMap)) {
        int size = this.size();
        SmallSortedMap that = ((SmallSortedMap)other);
        if(size == that.size()) {
          int count = this.entryCount;
          // With equal array counts, entries are compared slot by slot and the overflows only when
          // any exist; otherwise the maps fall back to comparing their entry sets.
          if(count == that.entryCount) {
            int i;
            for(i = 0; i < count; ++i) {
              if(!this.entryAt(i).equals(that.entryAt(i))) {
                return false;
              }
            }

            if(count != size) {
              result = this.overflow.equals(that.overflow);
            }
            else {
              result = true;
            }

            return result;
          }

          result = this.entrySet().equals(that.entrySet());
        }
        else {
          return false;
        }
      }
      else {
        // Other map types are compared through the entry-set equality of AbstractMap.
        result = super.equals(other);
      }

      return result;
    }

    return true;
  }

  public final int binarySearch(Comparable key) {
    int middle;
    int low = 0;
    int high = this.entryCount - 1;
    if(high >= 0) {
      // The last key is checked first so that appending in ascending order costs one comparison.
      // With 5 entries, a key above the last returns -(4 + 2) = -6, which decodes to slot 5.
      int lastCompare = key.compareTo(((SmallSortedMapEntry)this.entries[high]).key);
      if(lastCompare > 0) {
        return -(high + 2);
      }

      if(lastCompare == 0) {
        return high;
      }
    }

    while(low <= high) {
      middle = (low + high) / 2;
      int compare = key.compareTo(((SmallSortedMapEntry)this.entries[middle]).key);
      if(compare < 0) {
        high = middle - 1;
      }
      else if(compare > 0) {
        low = middle + 1;
      }
      else {
        return middle;
      }
    }

    // On an empty array the loop is skipped and -1 comes back, which decodes to slot 0.
    return -(low + 1);
  }

  public final void checkMutable() {
    if(this.immutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Object get(Object key) {
    Comparable comparable = (Comparable)key;
    int index = this.binarySearch(comparable);
    if(index >= 0) {
      return ((SmallSortedMapEntry)this.entries[index]).value;
    }

    return this.overflow.get(comparable);
  }

  public final SortedMap ensureOverflowMap() {
    this.checkMutable();
    if(this.overflow.isEmpty()) {
      // Only a map that is empty and not yet a TreeMap is replaced; an existing TreeMap is reused.
      // The view is set to descending order.
      if(!(this.overflow instanceof TreeMap)) {
        TreeMap map = new TreeMap();
        this.overflow = ((Map)map);
        this.overflowView = map.descendingMap();
      }
    }

    return (SortedMap)this.overflow;
  }

  @Override
  public final int hashCode() {
    int count = this.entryCount;
    int hash = 0;
    for(int i = 0; i < count; ++i) {
      // Summing entry hashes, with the overflow's own sum added, gives the same total as summing
      // every entry in the map.
      hash += this.entries[i].hashCode();
    }

    if(this.overflow.size() > 0) {
      hash += this.overflow.hashCode();
    }

    return hash;
  }

  @Override
  public final Object put(Object key, Object value) {
    return this.putEntry(((Comparable)key), value);
  }

  @Override
  public final Object remove(Object key) {
    this.checkMutable();
    Comparable comparable = ((Comparable)key);
    int index = this.binarySearch(comparable);
    if(index >= 0) {
      return this.removeAt(index);
    }

    // Removing from an empty overflow is skipped, so the shared empty map is never asked to
    // change.
    if(this.overflow.isEmpty()) {
      return null;
    }

    return this.overflow.remove(comparable);
  }

  @Override
  public final int size() {
    return this.entryCount + this.overflow.size();
  }
}
