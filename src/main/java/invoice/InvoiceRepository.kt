package invoice

/** The invoice repository: the app's [invoicedata.InvoiceRepository]. */
typealias InvoiceRepository = invoicedata.InvoiceRepository
