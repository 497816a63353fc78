/*
 * Reads or transforms the loaded value of StatefulData, giving null or the unchanged state when
 * nothing is loaded; the flow variants also turn upstream failures into an Error state or drop
 * everything except Data.
 */
package nl.fennotec.app.domain.generic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

fun <T> StatefulData<T>.getDataOrNull(): T? {
    return when (this) {
        is StatefulData.Data -> this.data
        is StatefulData.Loading, is StatefulData.Error -> null
    }
}

/**
 * A null result means either a non-Data state or a transform that itself returned null.
 */
inline fun <I : Any, O> StatefulData<I>.mapData(transform: (I) -> O): O? {
    return if (this is StatefulData.Data) {
        transform(this.data)
    } else {
        null
    }
}

fun <T : Any> Flow<StatefulData<T>>.emitCaughtErrorsAsState(): Flow<StatefulData<T>> {
    // catch only sees exceptions from upstream operators, and after the Error is emitted the flow
    // completes normally.
    return this.catch { emit(StatefulData.Error(it)) }
}

fun <T> Flow<StatefulData<T>>.filterAndUnwrapData(): Flow<T> {
    // Loading and Error emissions are dropped, so collectors receive only loaded values.
    return this.mapNotNull { value ->
        if (value is StatefulData.Data) {
            value
        } else {
            null
        }
    }.map { value -> value.data }
}

/** Each Data's value transformed; Loading and Error pass on as they are. */
fun <I, O> Flow<StatefulData<I>>.mapData(transform: suspend (I) -> O): Flow<StatefulData<O>> =
    map { state ->
        when (state) {
            is StatefulData.Data -> StatefulData.Data(transform(state.data))
            is StatefulData.Error -> state
            is StatefulData.Loading -> state
        }
    }
