/*
 * Returns the key slot of each pair, stepping two slots per call.
 */
package collections;

public final class MapKeyIterator<K, V> extends MapIterator<K, V, K> {
    @SuppressWarnings("unchecked")
    @Override
    public K next() {
        int i = index += 2;
        return (K) table[i - 2];
    }
}
