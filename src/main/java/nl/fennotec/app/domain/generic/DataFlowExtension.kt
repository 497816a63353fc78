package nl.fennotec.app.domain.generic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the upstream data sources of this flow (repository calls and their mapping) on the IO
 * dispatcher; collection stays in the caller's context.
 */
fun <T> Flow<T>.asDataFlow(): Flow<T> = flowOn(Dispatchers.IO)
