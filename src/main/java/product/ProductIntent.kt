/*
 * Lists product actions: opening the contract or invoice list for a given product type, or
 * closing.
 */
package product

import nl.fennotec.app.domain.product.ProductType

sealed interface ProductIntent {

    data class OpenContractList(val productType: ProductType) : ProductIntent

    data class OpenInvoiceList(val productType: ProductType) : ProductIntent

    data object Close : ProductIntent
}
