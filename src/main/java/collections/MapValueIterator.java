/*
 * Returns the value slot that follows each key, stepping two slots per call.
 */
package collections;

public final class MapValueIterator<K, V> extends MapIterator<K, V, V> {
    @SuppressWarnings("unchecked")
    @Override
    public V next() {
        int i = index += 2;
        return (V) table[i - 1];
    }
}
