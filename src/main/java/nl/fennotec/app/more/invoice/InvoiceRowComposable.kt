/*
 * Captures one InvoiceSummaryRow call, with its modifier, invoice, download callback and flags, so
 * it can be rerun with a composer. The stored flags get the lowest bit set and go through
 * updateChangedFlags.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.invoice.list.InvoiceUiModel

internal class InvoiceRowComposable(
    private val modifier: Modifier,
    private val invoice: InvoiceUiModel,
    private val onDownloadClick: () -> Unit,
    private val changeFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        InvoiceSummaryRow(
            modifier = modifier,
            invoice = invoice,
            onDownloadClick = onDownloadClick,
            composer = composer,
            changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
        )
    }
}
