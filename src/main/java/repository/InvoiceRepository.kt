package repository

/** The invoice repository under the name its implementation declares. */
typealias InvoiceRepository = invoicedata.InvoiceRepository
