package app.invoice.list

import nl.fennotec.app.domain.product.ProductType

/**
 * [InvoiceListArgs] for the Kotlin callers that name its argument, which the Java constructor does
 * not allow; [named] only sets this function apart from the constructor, which positional calls get.
 */
fun InvoiceListArgs(productType: ProductType, @Suppress("UNUSED_PARAMETER") named: Unit = Unit): InvoiceListArgs =
    InvoiceListArgs(productType)
