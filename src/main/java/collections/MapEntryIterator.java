/*
 * Yields each key and the value that follows it in the interleaved table, as a MapEntry.
 */
package collections;

public final class MapEntryIterator<K, V> extends MapIterator {
    @Override
    public final Object next() {
        // Advances by two slots and builds the entry from the pair just passed: the key at i - 2
        // and the value at i - 1.
        int i = index + 2;
        index = i;
        return new MapEntry<>(table[i - 2], table[i - 1]);
    }
}
