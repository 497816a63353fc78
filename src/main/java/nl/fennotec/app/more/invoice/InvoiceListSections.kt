package nl.fennotec.app.more.invoice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.invoice.list.InvoiceUiModel
import app.invoice.list.InvoicesAllInOneCostsUiModel
import app.invoice.list.InvoicesOverviewUiModel
import components.TextButton
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.composable.errorSnackbar
import nl.fennotec.app.generic.compose.composable.loadingSnackbar
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState.InvoicesScreenStateType
import uistate.UiState

// The invoice list's sections in source form, as their compiled lambdas draw them
// (InvoiceInfoCardItem, InvoiceCardsComposable, InvoiceHistoryCardItem, InvoiceListCardContent,
// ExtraUsageCardItem, RegularSectionItemsItemLambda, EmptyStateComposables, StateOverlayComposables).

/** Energy and mobile: one row per invoice, or the empty text when there are none. */
internal fun LazyListScope.regularSection(
    state: InvoicesOverviewUiModel,
    onDownloadInvoiceClick: (InvoiceUiModel) -> Unit,
) {
    if (state.invoices.isEmpty()) {
        item {
            BudgetText(
                text = stringResource(R.string.invoice_list_no_invoices),
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                color = colorResource(R.color.black_50),
            )
        }
    }
    items(state.invoices) { invoice ->
        InvoiceItem(Modifier, invoice, onClick = { onDownloadInvoiceClick(invoice) })
    }
}

/** All-in-1: the card with this month's costs, one row per cost line, the total last in green. */
@Composable
internal fun InvoiceCostsSection(costs: List<InvoicesAllInOneCostsUiModel>) {
    TitledCard(
        modifier = Modifier.padding(Dimens.horizontal),
        title = stringResource(R.string.all_in_one_invoices_info_card_title),
        badge = null,
        icon = R.drawable.ic_value_contract,
    ) {
        Spacer(modifier = Modifier.padding(top = Dimens.itemSpacing))
        costs.forEachIndexed { index, cost ->
            if (index < costs.size - 1) {
                InvoiceDetailRow(Modifier, cost)
            } else {
                InvoiceDetailRow(Modifier, cost, R.color.primary_green)
            }
        }
    }
}

/** All-in-1: the button that opens the portal's page of extra usage. */
@Composable
internal fun InvoicesInfoSection(onDeeplinkClick: () -> Unit) {
    TextButton(
        text = stringResource(R.string.all_in_one_invoices_extra_usage_card_title),
        onClick = onDeeplinkClick,
        modifier = Modifier.padding(horizontal = Dimens.horizontal),
        iconColor = R.color.primary_blue,
        iconLeft = R.drawable.ic_information,
        iconRight = R.drawable.ic_external_link,
    )
}

/** All-in-1: the card with the invoice history. */
@Composable
internal fun InvoiceSection(
    invoices: List<InvoiceUiModel>,
    onDownloadInvoiceClick: (InvoiceUiModel) -> Unit,
) {
    TitledCard(
        modifier = Modifier.padding(Dimens.horizontal),
        title = stringResource(R.string.all_in_one_invoices_history_card_title),
        badge = null,
        icon = R.drawable.ic_value_contract,
    ) {
        InvoiceList(modifier = Modifier, items = invoices, onDownloadClick = onDownloadInvoiceClick)
    }
}

/**
 * Shows a download's or a link's progress: loading stays until the next state, an error shows
 * briefly, and the end of the job hides the message. The message is the state, which
 * [InvoiceListSnackbarHost] draws.
 */
internal fun snackbarLoadingState(): suspend (SnackbarHostState, InvoicesScreenState) -> Unit = { hostState, state ->
    hostState.currentSnackbarData?.dismiss()
    val message = "${state.uiState}:${state.stateType.name}"
    when (state.uiState) {
        UiState.Loading -> hostState.showSnackbar(message, duration = SnackbarDuration.Indefinite)
        UiState.Error -> hostState.showSnackbar(message, duration = SnackbarDuration.Short)
        UiState.Content -> Unit
    }
}

/** Draws a message of [snackbarLoadingState]: the loading or error text of the download or the link. */
@Composable
internal fun InvoiceListSnackbarHost(data: SnackbarData) {
    val isDeeplink = data.message.endsWith(InvoicesScreenStateType.Deeplink.name)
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
