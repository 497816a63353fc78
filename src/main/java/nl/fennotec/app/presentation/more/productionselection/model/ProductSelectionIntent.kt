/*
 * Two constants; one selection screen serves both lists.
 */
package nl.fennotec.app.presentation.more.productionselection.model

/** What the More tab's product selection picks a product for: its invoices or its contracts. */
enum class ProductSelectionIntent {
    InvoiceList,
    ContractList,
}
