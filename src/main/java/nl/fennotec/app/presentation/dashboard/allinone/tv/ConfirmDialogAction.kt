/*
 * Closed set of dialog requests for a TV screen: a receiver or recording confirmation, each
 * carrying its confirm model, or an error.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv

import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

sealed interface ConfirmDialogAction {
    data class OpenConfirmReceiverDialog(val model: AllInOneConfirmUIModel) : ConfirmDialogAction
    data class OpenConfirmRecordingDialog(val model: AllInOneConfirmUIModel) : ConfirmDialogAction
    data object ShowError : ConfirmDialogAction
}
