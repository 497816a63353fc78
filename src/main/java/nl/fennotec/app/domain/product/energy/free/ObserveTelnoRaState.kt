/*
 * Streams the TelnoRa status, recomputing it on each energy product emission and whenever a dated
 * status's end passes.
 */
package nl.fennotec.app.domain.product.energy.free

import androidx.compose.foundation.lazy.f_2
import app.telnora.TelnoRaStatus
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import org.joda.time.DateTime

class ObserveTelnoRaState(
    private val getTelnoRaState: GetTelnoRaState,
    private val productFlows: ObserveProducts,
) {
    operator fun invoke(): Flow<TelnoRaStatus> =
        productFlows.observeProducts(ProductType.Energy).flatMapLatest { observeTelnoRaState() }

    private fun observeTelnoRaState(): Flow<TelnoRaStatus> {
        return flow {
            // When f_2.o rejects the current coroutine context the flow completes without
            // emitting.
            if (!f_2.o(currentCoroutineContext())) return@flow
            var next = getTelnoRaState.getState()

            emit(next)

            // Re-evaluate once the current dated period has ended
            while (next is TelnoRaStatus.DatedTelnoRaStatus) {
                // An end 5,000 ms away waits 5 s; an end already past gives a non-positive delay,
                // which returns at once.
                delay(next.end.millis - DateTime.now().millis)

                if (!f_2.o(currentCoroutineContext())) return@flow

                next = getTelnoRaState.getState()
                emit(next)
            }
        }
    }
}
