/*
 * Runs the IBAN update for the given payment details, step by step. It posts loading, updates with
 * the view model's product type, logs an analytics event, then posts navigation.
 */
package nl.fennotec.app.presentation.more.iban

import nl.fennotec.app.domain.product.payment.model.PaymentDetails
import uistate.UiState

internal class EditIbanViewModelPerformUpdateIbanSuspend(
    private val viewModel: EditIbanViewModel,
    private val paymentDetails: PaymentDetails,
) {
    /** [run] as a suspend function value, for the view model's launch. */
    val block: suspend () -> Unit = { run() }

    suspend fun run() {
        viewModel.mutableResult.post(value = UiState.Loading)
        // If this throws, the analytics event and the navigation are both skipped.
        viewModel.updateIban(productType = viewModel.productType, paymentDetails = paymentDetails)
        viewModel.dependencies.analytics.logEvent(name = "Change_IBAN")
        viewModel.mutableNavigation.post(
            value = EditIbanNavigation.OpenPaymentDetails(paymentDetails = paymentDetails),
        )
    }
}
