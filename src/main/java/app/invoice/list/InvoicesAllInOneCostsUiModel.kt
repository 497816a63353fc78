package app.invoice.list

/**
 * Amount is an already formatted string, not a number, so it is shown as given.
 */
data class InvoicesAllInOneCostsUiModel(
    val title: String,
    val amount: String,
)
