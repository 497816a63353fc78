/*
 * Captures the arguments of one InvoiceScreenContent call, so the call can be rerun with a given
 * composer. These include the possibly null overview data, the product type, and the download and
 * deeplink callbacks.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.invoice.list.InvoiceUiModel
import app.invoice.list.InvoicesOverviewUiModel
import nl.fennotec.app.domain.product.ProductType

internal class InvoiceScreenComposable(
    private val modifier: Modifier,
    private val invoiceData: InvoicesOverviewUiModel?,
    private val productType: ProductType,
    private val onDownloadInvoiceClick: (InvoiceUiModel) -> Unit,
    private val onDeeplinkClick: () -> Unit,
    private val changeFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
            // The changed argument of invoke is ignored. InvoiceScreenContent gets the stored
            // flags with the lowest bit set, passed through updateChangedFlags.
            InvoiceScreenContent(
                modifier = modifier,
                invoiceData = invoiceData,
                productType = productType,
                onDownloadInvoiceClick = onDownloadInvoiceClick,
                onDeeplinkClick = onDeeplinkClick,
                composer = composer,
                changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
            )

    }
}
