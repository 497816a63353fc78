package nl.fennotec.app.domain.generic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Hands each loaded value of this flow to [transform] and follows the flow it answers, dropping the
 * one of an earlier value; loading and error states pass through unchanged.
 */
inline fun <T, R> Flow<StatefulData<T>>.flatMapLatestData(
    crossinline transform: suspend (T) -> Flow<StatefulData<R>>,
): Flow<StatefulData<R>> = flatMapLatest { state ->
    when (state) {
        is StatefulData.Data -> transform(state.data)
        is StatefulData.Error -> flowOf(state)
        is StatefulData.Loading -> flowOf(state)
    }
}
