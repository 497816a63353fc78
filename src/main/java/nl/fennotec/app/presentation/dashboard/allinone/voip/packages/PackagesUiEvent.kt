/*
 * One-off events for the packages screen: either show an error or show an order confirmation built
 * from a confirm model.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip.packages

import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

internal sealed interface PackagesUiEvent {
    data object ShowError : PackagesUiEvent
    data class ShowConfirmation(val uiModel: AllInOneConfirmUIModel) : PackagesUiEvent
}
