package nl.fennotec.app.presentation.more.invoice.model

import uistate.UiState

/**
 * The progress of a job on the invoice list that runs beside the list itself: downloading an
 * invoice or opening the portal's link.
 */
data class InvoicesScreenState(
    val uiState: UiState,
    val stateType: InvoicesScreenStateType,
) {
    /** The job the state is about. */
    enum class InvoicesScreenStateType { Invoice, Deeplink }
}
