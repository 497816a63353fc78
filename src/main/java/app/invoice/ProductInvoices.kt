/*
 * Pairs a product's identifier with the list of its invoices.
 */
package app.invoice

import nl.fennotec.app.domain.product.model.ProductIdentifier

data class ProductInvoices(
    val productIdentifier: ProductIdentifier,
    val invoices: List<Invoice>
)
