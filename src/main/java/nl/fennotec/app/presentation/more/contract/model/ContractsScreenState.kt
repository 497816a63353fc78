package nl.fennotec.app.presentation.more.contract.model

import uistate.UiState

/** The progress of a job on the contract list: downloading a contract or opening a link. */
data class ContractsScreenState(
    val state: UiState,
    val type: Type,
) {
    enum class Type { Contract, Deeplink }
}
