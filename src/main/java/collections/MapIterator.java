/*
 * Read-only base iterator over a flat table; subclasses read slots at index, and iteration runs
 * while index is below limit.
 */
package collections;

import java.util.Iterator;

import markers.MappedMarker;

public abstract class MapIterator<K, V, T> implements Iterator<T>, MappedMarker {
    public Object[] table;
    public int index;
    public int limit;

    /**
     * Starts on the shared empty table with index and limit at zero, so hasNext stays false until
     * limit is set.
     */
    public MapIterator() {
        table = MapNode.EMPTY.entries;
    }

    public final boolean hasNext() {
        return index < limit;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
