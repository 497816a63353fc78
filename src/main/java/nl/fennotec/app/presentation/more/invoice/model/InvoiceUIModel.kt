package nl.fennotec.app.presentation.more.invoice.model

/** An invoice row of the list, under the name the compiled screen imports it by. */
typealias InvoiceUIModel = app.invoice.list.InvoiceUIModel

/** A month's costs row, under the name the compiled screen imports it by. */
typealias MonthCostUiModel = app.invoice.list.InvoicesAllInOneCostsUiModel
