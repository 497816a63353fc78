package nl.fennotec.app.presentation.more.invoice

import app.invoice.Invoice
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.invoice.InvoiceHolder
import java.io.File

/** Downloads the PDF of [invoice], of a product of [productType], and returns the stored file. */
suspend fun InvoiceHolder.downloadInvoice(productType: ProductType, invoice: Invoice): File =
    invoiceRepository.downloadInvoicePdf(productType, invoice)
