package invoicedata

import app.invoice.Invoice
import app.invoice.InvoicesOverview
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import java.io.File

/**
 * The invoices of a customer's product and their PDF documents.
 */
interface InvoiceRepository {
    /** The invoice overview of [productInfo], a product of [type]. */
    suspend fun fetchInvoices(type: ProductType, productInfo: Product): InvoicesOverview

    /** Downloads the PDF of [invoice], of a product of [productTypeGroup], and returns the stored file. */
    suspend fun downloadInvoicePdf(productTypeGroup: ProductType, invoice: Invoice): File
}
