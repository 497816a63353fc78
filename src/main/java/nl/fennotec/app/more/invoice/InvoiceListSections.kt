/*
 * Builds the invoice list's rows and its progress messages. The list-scope functions each hand
 * prebuilt item content to the list, and Lowered runs that content with the current composer
 * inside the item. snackbarLoadingState and InvoiceListSnackbarHost work as a pair: the first
 * writes an InvoicesScreenState into the snackbar's message text as "uiState:stateTypeName", and
 * the second reads that text back into a loading or error snackbar. Changing the format on one
 * side breaks the other.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.invoice.list.InvoiceUiModel
import app.invoice.list.InvoicesAllInOneCostsUiModel
import app.invoice.list.InvoicesOverviewUiModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.errorSnackbar
import nl.fennotec.app.generic.compose.composable.loadingSnackbar
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState.InvoicesScreenStateType
import uistate.UiState

// The invoice list's sections, drawn by their compiled lambdas (InvoiceInfoCardItem with
// InvoiceCardsComposable, InvoiceHistoryCardItem with InvoiceListCardContent, ExtraUsageCardItem,
// RegularSectionItemsItemLambda, EmptyStateComposables) under the names the list calls.

/** Energy and mobile: one row per invoice, or the empty text when there are none. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.regularSection(
    state: InvoicesOverviewUiModel,
    onDownloadInvoiceClick: (InvoiceUiModel) -> Unit,
) {
    // With no invoices, one empty-state item is added; the items call below then adds none, so the
    // empty text is the only row.
    if (state.invoices.isEmpty()) {
        item(content = EmptyStateComposables.emptyStateContent as @Composable LazyItemScope.() -> Unit)
    }
    // The row lambda receives an index into state.invoices, so the count must be that list's size.
    items(
        state.invoices.size,
        itemContent = RegularSectionItemsItemLambda(state.invoices, onDownloadInvoiceClick) as @Composable LazyItemScope.(Int) -> Unit,
    )
}

/** A compiled list item's content, in this item. */
@Composable
private fun LazyItemScope.Lowered(content: (LazyItemScope, Composer, Int) -> Unit) = content(this, currentComposer, 0)

/** All-in-1: the card with this month's costs, one row per cost line, the total last in green. */
@Composable
internal fun LazyItemScope.InvoiceCostsSection(costs: List<InvoicesAllInOneCostsUiModel>) = Lowered(InvoiceInfoCardItem(costs))

/** All-in-1: the button that opens the portal's page of extra usage. */
@Composable
internal fun LazyItemScope.InvoicesInfoSection(onDeeplinkClick: () -> Unit) = Lowered(ExtraUsageCardItem(onDeeplinkClick))

/** All-in-1: the card with the invoice history. */
@Composable
internal fun LazyItemScope.InvoiceSection(
    invoices: List<InvoiceUiModel>,
    onDownloadInvoiceClick: (InvoiceUiModel) -> Unit,
) = Lowered(InvoiceHistoryCardItem(invoices, onDownloadInvoiceClick))

/**
 * Shows a download's or a link's progress: loading stays until the next state, an error shows
 * briefly, and the end of the job hides the message. The message is the state, which
 * [InvoiceListSnackbarHost] draws.
 */
internal fun snackbarLoadingState(): suspend (SnackbarHostState, InvoicesScreenState) -> Unit = { hostState, state ->
    hostState.currentSnackbarData?.dismiss()
    val message = "${state.uiState}:${state.stateType.name}"
    when (state.uiState) {
        // Indefinite: the message stays until the dismiss at the start of the next call, and
        // showSnackbar suspends until then.
        UiState.Loading -> hostState.showSnackbar(message, duration = SnackbarDuration.Indefinite)
        // Short: the message hides by itself after the standard short duration.
        UiState.Error -> hostState.showSnackbar(message, duration = SnackbarDuration.Short)
        // Nothing is shown, and the dismiss above has already hidden any loading message, which
        // ends the job's progress display.
        UiState.Content -> Unit
    }
}

/** Draws a message of [snackbarLoadingState]: the loading or error text of the download or the link. */
@Composable
internal fun InvoiceListSnackbarHost(data: SnackbarData) {
    // The type is read from the message's suffix, the name written after the colon; every type
    // other than Deeplink gets the download texts.
    val isDeeplink = data.message.endsWith(InvoicesScreenStateType.Deeplink.name)
    // The check is built from the same UiState.Loading text as the message, so only loading
    // messages match. Content never posts a message, so the else branch receives only errors.
    if (data.message.startsWith("${UiState.Loading}")) {
        loadingSnackbar(
            stringResource(if (isDeeplink) R.string.deeplink_opening_text else R.string.invoice_list_download_loading),
        )
    } else {
        errorSnackbar(
            stringResource(if (isDeeplink) R.string.deeplink_opening_failed_text else R.string.invoice_list_download_error),
        )
    }
}
