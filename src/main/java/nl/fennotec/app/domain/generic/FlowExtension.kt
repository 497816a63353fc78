package nl.fennotec.app.domain.generic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.m0_2

/**
 * Shifts the upstream of this flow to another dispatcher.
 * @return The same flow but running on another dispatcher.
 */
fun <T> Flow<T>.flowOnDispatcher(): Flow<T> {
    // Only operators above this call run on that dispatcher; collection stays in the caller's
    // context.
    return this.flowOn(m0_2.b)
}

/**
 * Emits one null in place of any upstream error, then the flow completes.
 */
fun <T> Flow<T?>.onErrorEmitNull(): Flow<T?> = catch { cause ->
    emit(null)
}
