package nl.fennotec.app.domain.generic

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * repeats an action with a delay between calls
 * @param delayMs a delay in milliseconds (default 60_000 to be equivalent to 60 seconds)
 * @param action the action to execute as suspend function
 */
fun <T> repeatWithDelay(delayMs: Long = 60_000, action: suspend () -> T): Flow<T> = flow {
    // Never ends by itself; collection stops only by cancellation or an exception from action.
    while (true) {
        // The action runs before the first delay, so the first emission is immediate.
        emit(action())
        delay(delayMs)
    }
}
