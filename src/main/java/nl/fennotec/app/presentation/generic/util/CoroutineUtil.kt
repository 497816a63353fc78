/*
 * Builds a cold flow that emits the emitter's result at once and then again after every
 * intervalMs, until collection is cancelled.
 */
package nl.fennotec.app.presentation.generic.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> emittingTicker(intervalMs: Long = 60_000L, emitter: () -> T): Flow<T> {
    return flow {
        while (true) {
            emit(emitter.invoke())
            delay(intervalMs)
        }
    }
}
