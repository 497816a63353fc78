/*
 * Converts arrays, iterables and LinkedHashMaps into persistent collections, and returns the
 * receiver itself when it already has the target type. For sets and lists, a SubSet or SubList
 * receiver becomes the result through its own build(). A Collection goes to the base value's i in
 * one call. Any other iterable is handed with a fresh builder to p_2.C, and the builder's g result
 * is returned. Maps always go through a new builder and putAll.
 */
package collections.persistent

import java.util.LinkedHashMap

import kotlin.collections.k_2
import kotlin.collections.p_2

import kotlinx.collections.immutable.implementations.immutableList.i_2
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilder
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetBuilder

fun <E> persistentListOf(vararg elements: E): ChartData<E> = i_2.b.i(k_2.m(elements))
fun <T> Iterable<T>.toImmutableList(): BankItemList<T> {
    // Any BankItemList, including a SubList view, is returned as is; only other iterables go
    // through toPersistentList.
    val list = this as? BankItemList<T>
    return list ?: toPersistentList()
}
fun <T> Iterable<T>.toPersistentOrderedSet(): ImmutableOrderedSet<T> {
    var result = this as? ImmutableOrderedSet<T>
    if (result == null) {
        // When the receiver is a SubSet, its build() result is returned and no new set is created.
        val setBuilder = this as? OrderedSetView.SubSet<T>
        val set = setBuilder?.build()
        if (set != null) {
            result = set
        } else {
            val empty = PersistentOrderedSet.d
            if (this is Collection<T>) {
                result = empty.i(this)
            } else {
                val builder = PersistentOrderedSetBuilder(empty)
                p_2.C(this, builder)
                result = builder.g()
            }
        }
    }
    return result
}
fun <T> Iterable<T>.toPersistentList(): ChartData<T> {
    var result = this as? ChartData<T>
    if (result == null) {
        val listBuilder = this as? ChartData.SubList<T>
        val built = listBuilder?.build()
        if (built != null) {
            result = built
        } else {
            val empty = i_2.b
            if (this is Collection<T>) {
                result = empty.i(this)
            } else {
                val builder = empty.n()
                p_2.C(this, builder)
                result = builder.g()
            }
        }
    }
    return result
}
fun <K, V> LinkedHashMap<K, V>.toPersistentOrderedMap(): ImmutableOrderedMap<K, V> {
    // The check goes through Any, so a receiver that is itself a PersistentOrderedMap is returned
    // unchanged.
    var result: ImmutableOrderedMap<K, V>? = (this as Any) as? PersistentOrderedMap<K, V>
    if (result == null) {
        val builder = (this as Any) as? PersistentOrderedMapBuilder<K, V>
        val built = builder?.f()
        if (built != null) {
            result = built
        } else {
            val empty = PersistentOrderedMap.d
            val newBuilder = PersistentOrderedMapBuilder(empty)
            // putAll reads every entry of the receiver into the new builder, and the builder's f
            // result is returned.
            newBuilder.putAll(this)
            result = newBuilder.f()
        }
    }
    return result
}
