package invoicelist

/** The invoice list's PDF opener under the name the list's compiled lazy builds it by. */
typealias InvoiceListEventHandler = app.pdf.PdfOpener
