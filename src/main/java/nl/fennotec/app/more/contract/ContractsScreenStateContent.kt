/*
 * Turns a ContractsScreenState into at most one snackbar. The UiState picks between a loading and
 * an error snackbar, and the Type picks which of three message pairs is shown: contract download,
 * voucher download or supplier deeplink. Any other UiState, or a Type with no branch, shows
 * nothing.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.errorSnackbar
import nl.fennotec.app.generic.compose.composable.loadingSnackbar
import nl.fennotec.app.presentation.more.contract.model.ContractsScreenState
import nl.fennotec.app.presentation.more.contract.model.ContractsScreenState.Type
import state.UiState

object ContractsScreenStateContent : @Composable (ContractsScreenState) -> Unit {

    @Composable override fun invoke(state: ContractsScreenState) {
        // These checks only recognise Loading and Error, so a success or idle state fails every
        // branch below and no snackbar appears.
        val isLoading = state.screenState is UiState.Loading
        val isError = state.screenState is UiState.Error

        // Branches are tried in order and the first match wins, and with no else branch an
        // unmatched pair shows nothing. Example: Error with Type.Voucher fails the first three
        // checks and shows the voucher error message.
        when {
            // Downloading Contract
            isLoading && state.type == Type.Contract -> {
                loadingSnackbar(message = stringResource(id = R.string.download_pdf_title))
            }

            // Contract Fetch Error
            isError && state.type == Type.Contract -> {
                errorSnackbar(message = stringResource(id = R.string.download_pdf_error))
            }

            // Downloading Voucher
            isLoading && state.type == Type.Voucher -> {
                loadingSnackbar(message = stringResource(id = R.string.voucher_download_loading))
            }

            // Download Voucher Error
            isError && state.type == Type.Voucher -> {
                errorSnackbar(message = stringResource(id = R.string.voucher_download_error))
            }

            // Loading Supplier Deeplink
            isLoading && state.type == Type.Deeplink -> {
                loadingSnackbar(message = stringResource(id = R.string.deeplink_opening_text))
            }

            // Supplier Deeplink Error
            isError && state.type == Type.Deeplink -> {
                errorSnackbar(message = stringResource(id = R.string.deeplink_opening_failed_text))
            }
        }
    }
}
