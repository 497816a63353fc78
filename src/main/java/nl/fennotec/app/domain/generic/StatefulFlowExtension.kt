package nl.fennotec.app.domain.generic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Emits an upstream error as an [StatefulData.Error] state instead of ending the collector; the
 * flow completes after it.
 */
fun <T> Flow<StatefulData<T>>.catchStatefulErrors(): Flow<StatefulData<T>> = catch { emit(StatefulData.Error(it)) }

/**
 * Emits one null in place of an upstream error, then the flow completes: for the optional parts of
 * a combined state, which a failure leaves out.
 */
fun <T> Flow<T>.catchFlowErrors(): Flow<T?> = onErrorEmitNull()

/** Emits one null in place of an upstream error, then the flow completes. */
fun <T> Flow<T>.emitNullOnError(): Flow<T?> = onErrorEmitNull()

/**
 * Runs the upstream domain work of this flow (combining and mapping the data sources) on the
 * default dispatcher; collection stays in the caller's context.
 */
fun <T> Flow<T>.asDomainFlow(): Flow<T> = flowOn(Dispatchers.Default)
