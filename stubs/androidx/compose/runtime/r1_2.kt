// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime:
// kotlinx.coroutines flow operators.
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object r1_2 {
    /** The read-only view of a mutable state flow. */
    @JvmStatic
    fun <T> c(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** Drops values equal to the one emitted before. */
    @JvmStatic
    fun <T> g(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Collects [flow], handing each value to [action]. */
    suspend fun <T> e(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
