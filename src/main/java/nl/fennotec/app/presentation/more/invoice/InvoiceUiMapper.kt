package nl.fennotec.app.presentation.more.invoice

import app.invoice.Invoice
import app.invoice.list.InvoiceUiModel
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardStrings
import nl.fennotec.app.presentation.generic.model.AmountUIModel

/**
 * The dashboard strings are held but not read by this mapper; each invoice maps independently of
 * them.
 */
class InvoiceUiMapper(private val allInOneDashboard: AllInOneDashboardStrings) {

    fun toInvoiceUiModel(invoice: Invoice) = InvoiceUiModel(
        id = invoice.id,
        date = invoice.date,
        amountInCents = AmountUIModel(invoice.amountCents),
        invoice = invoice,
    )
}
