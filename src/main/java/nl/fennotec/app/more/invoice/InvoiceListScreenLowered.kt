package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

/**
 * The invoice list as the fragment's compiled (lowered) code calls it, with the composer and
 * changed flags: the list's scaffold; the fragment carries out the view model's commands itself.
 */
internal fun InvoiceListScreen(
    viewModel: InvoiceListViewModel,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { InvoiceListScaffold(viewModel) }

/** [InvoiceDetailRow] as its compiled restart lambda calls it; default bit 4 leaves the colour at its default. */
internal fun InvoiceDetailRow(
    modifier: androidx.compose.ui.Modifier,
    monthCost: app.invoice.list.InvoicesAllInOneCostsUiModel,
    contentColorRes: Int,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    if (default and 4 != 0) InvoiceDetailRow(modifier, monthCost) else InvoiceDetailRow(modifier, monthCost, contentColorRes)
}
