/*
 * Passes on the payment status updates for one transaction from the repository and clears its
 * cache once payment succeeds.
 */
package nl.fennotec.app.domain.product.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import nl.fennotec.app.domain.product.mobile.model.MobilePaymentStatus
import repository.MobileRepository

class ObserveMobileOrderPaymentStatus(
    private val paymentStatusCache: MobileRepository,
) {
    operator fun invoke(transactionId: String): Flow<MobilePaymentStatus> {
        return paymentStatusCache
            .observeOrderPaymentStatus(transactionId)
            .onEach { status ->
                if (status == MobilePaymentStatus.Success) {
                    // onEach runs this before passing the status on, so the Success status still
                    // reaches the collector after the cache is cleared.
                    paymentStatusCache.clear()
                }
            }
    }
}
