package app.invoice.list

/** The invoice row's model under the name the invoice list and its mapper use. */
typealias InvoiceUiModel = InvoiceUIModel
