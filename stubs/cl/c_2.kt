// Stand-in for a minified name of kotlinx.collections.immutable: the immutable map type. Its keys
// may be null: the one group of a view that is not split by date is kept under the null key.
package cl

typealias c_2<K, V> = kotlinx.collections.immutable.ImmutableMap<K?, V>
