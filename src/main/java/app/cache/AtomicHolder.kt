/*
 * Keeps one nullable value in a public state flow and registers itself at construction, so the
 * registry's clear resets the value to null for every observer.
 */
package app.cache

import clearable.Clearable
import clearable.ClearableRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one cached value in memory (null when there is none), registered with the
 * [ClearableRegistry] so that it is emptied on logout.
 */
class AtomicHolder<T>(clearableRegistry: ClearableRegistry) : Clearable {
    val ref = MutableStateFlow<T?>(null)

    init {
        clearableRegistry.register(this)
    }

    override fun clear() {
        ref.value = null
    }
}
