package allinone.response

/** The invoices of an all-in-one product. */
typealias InvoicesResponse = AllInOneInvoicesResponse
