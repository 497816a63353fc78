package app.repository

import androidx.compose.runtime.f1_2
import app.cache.entry.CachedValue
import ei.q_2
import oi.l_2
import t0.k_2

/**
 * Shared function object: kind 0 replaces a cached value with the captured forecasts,
 * any other kind stores the received size in the captured state.
 */
class ForecastSizeAction(
    val kind: Int,
    val captured: Any?,
) : l_2 {
    /**
     * The argument is ignored for kind 0; for any other kind it must be a k_2 whose field a is
     * copied into the captured state.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Wraps the captured forecasts in a fresh CachedValue, discarding whatever value was
            // passed in.
            0 -> CachedValue(captured as List<*>)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val sizeState = captured as f1_2<k_2>
                sizeState.value = k_2((o as k_2).a)
                // Returns q_2.a rather than the stored size.
                q_2.a
            }
        }
    }
}
