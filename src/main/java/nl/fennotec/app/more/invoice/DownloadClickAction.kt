/*
 * Binds one invoice to the download callback, so invoking it passes that invoice on.
 */
package nl.fennotec.app.more.invoice

import app.invoice.list.InvoiceUiModel

internal class DownloadClickAction(
    private val onDownloadClick: (InvoiceUiModel) -> Unit,
    private val item: InvoiceUiModel,
) : () -> Unit {
    override fun invoke() {
        onDownloadClick(item)
    }
}
