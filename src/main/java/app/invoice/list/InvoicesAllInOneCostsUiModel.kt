/*
 * Pairs a cost label with its price, both as display text.
 */
package app.invoice.list

data class InvoicesAllInOneCostsUiModel(
    val label: String,
    val price: String,
) {
    val costTitle get() = label
    val costAmount get() = price
}
