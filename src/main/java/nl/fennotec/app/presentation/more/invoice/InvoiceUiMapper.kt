/*
 * Maps a domain Invoice to the list's InvoiceUiModel, copying its id and name and wrapping the
 * cent amount.
 */
package nl.fennotec.app.presentation.more.invoice

import app.invoice.Invoice
import app.invoice.list.InvoiceUiModel
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardStrings
import nl.fennotec.app.presentation.generic.model.AmountUIModel

class InvoiceUiMapper(val allInOneDashboard: AllInOneDashboardStrings) {

    /**
     * The original invoice is kept in the model as well.
     */
    fun toInvoiceUiModel(invoice: Invoice) = InvoiceUiModel(
        id = invoice.id,
        name = invoice.name,
        amount = AmountUIModel(invoice.amountCents),
        invoice = invoice,
    )
}
