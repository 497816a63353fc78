package app.invoice.list

import app.invoice.Invoice
import nl.fennotec.app.presentation.generic.model.AmountUIModel

/**
 * Keeps the source invoice next to its display fields, so a tapped row can hand back the full
 * invoice.
 */
data class InvoiceUIModel(
    val id: String,
    val name: String,
    val amount: AmountUIModel,
    val invoice: Invoice,
) {
    /** The invoice's name, as the invoice rows show it. */
    val invoiceName get() = name
}
