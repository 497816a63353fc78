/*
 * Keeps values by key in a concurrent map that the registry can empty through clear.
 */
package store

import clearable.Clearable
import clearable.ClearableRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * An in-memory map of cached values, registered with the [ClearableRegistry] so that it is emptied
 * on logout. Storing null removes the entry.
 */
class KeyedCache<K : Any, V>(clearableRegistry: ClearableRegistry) : Clearable {
    /**
     * V & Any is the non-null form of V, because ConcurrentHashMap rejects null values; put turns
     * a null into a removal.
     */
    private val entries = ConcurrentHashMap<K, V & Any>()

    init {
        clearableRegistry.register(this)
    }

    val keys: Set<K> get() = entries.keys

    operator fun get(key: K): V? = entries[key]

    fun put(key: K, value: V) {
        // In the else branch, value is smart-cast to non-null.
        if (value == null) entries.remove(key) else entries[key] = value
    }

    operator fun set(key: K, value: V) = put(key, value)

    fun remove(key: K) {
        entries.remove(key)
    }

    override fun clear() {
        entries.clear()
    }
}
