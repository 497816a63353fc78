/*
 * Exposes a product's payment status as a StateFlow that starts at Open and is fed by the
 * repository's flow for productId. The first read of paymentStatus, or any call to reload or
 * fetchPaymentStatus, launches a collector in viewModelScope and returns a read-only view of the
 * same shared state. The error handler passed to launch sets the status to Failure and logs the
 * throwable.
 */
package nl.fennotec.app.presentation.dashboard.mobile.paymentstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import nl.fennotec.app.domain.product.mobile.ObserveMobileOrderPaymentStatus
import nl.fennotec.app.domain.product.mobile.model.MobilePaymentStatus

class PaymentStatusViewModel(
    val productId: String,
    private val repository: ObserveMobileOrderPaymentStatus,
) : ViewModel() {
    private val paymentStatusFlow = MutableStateFlow<MobilePaymentStatus>(MobilePaymentStatus.Open)

    // Starts observing the payment status on first access.
    val paymentStatus by lazy {
        fetchPaymentStatus()
    }

    /** Observes the payment status again, as after an error. */
    fun reload() = fetchPaymentStatus()

    fun fetchPaymentStatus(): StateFlow<MobilePaymentStatus> {
        viewModelScope.launch(::onPaymentStatusError) {
            // Each status the repository emits overwrites the shared value, so observers always
            // see the most recent emission.
            repository(productId).collectLatest { paymentStatus ->
                paymentStatusFlow.value = paymentStatus
            }
        }
        return paymentStatusFlow.asStateFlow()
    }

    private suspend fun onPaymentStatusError(e: Throwable) {
        paymentStatusFlow.value = MobilePaymentStatus.Failure
        Logger.error(e, "Failed to get payment status")
    }
}
