/*
 * Dialog requests that TvPackagesViewModel posts: a confirmation built from a confirm model, or an
 * error when a change fails.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv.packages

import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

sealed interface TvPackagesDialogAction {
    data class OpenConfirmation(val uiModel: AllInOneConfirmUIModel) : TvPackagesDialogAction

    data object ShowError : TvPackagesDialogAction
}
