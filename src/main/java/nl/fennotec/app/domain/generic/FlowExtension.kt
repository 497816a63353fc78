package nl.fennotec.app.domain.generic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Emits one null in place of any upstream error, then the flow completes.
 */
fun <T> Flow<T?>.onErrorEmitNull(): Flow<T?> = catch { cause ->
    emit(null)
}
