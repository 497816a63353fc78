/*
 * Declares the one action the product picker button can emit.
 */
package nl.fennotec.app.presentation.product

import nl.fennotec.app.domain.product.ProductType

sealed interface ProductPickerAction {
    data class OpenProductPicker(val productType: ProductType) : ProductPickerAction
}
