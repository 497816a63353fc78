/*
 * Fills the history card's column with a disabled InvoiceList of the given invoices in mode 0. The
 * invoice click callback is passed as the list's download handler.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.invoice.list.InvoiceUiModel

internal class InvoiceListCardContent(
    private val invoices: List<InvoiceUiModel>,
    private val onInvoiceClick: (InvoiceUiModel) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips when the masked changed flags equal the skip pattern and the composer is skipping.
        // The column scope is not used.
        if ((changed and 0x0000_0051 != 0x0000_0010) || !composer.skipping) {
            InvoiceList(
                modifier = Modifier,
                items = invoices,
                mode = 0,
                enabled = false,
                onDownloadClick = onInvoiceClick,
                composer = composer,
                changed = 0x0000_0046,
                default = 12,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
