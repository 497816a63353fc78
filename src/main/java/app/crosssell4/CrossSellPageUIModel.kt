/*
 * Groups a product type, an address and a cross-sell page into one value.
 */
package app.crosssell4

import app.address.AddressUiModel
import app.crosssell2.CrossSellPage
import nl.fennotec.app.domain.product.ProductType

data class CrossSellPageUIModel(
    val productType: ProductType,
    val address: AddressUiModel,
    val page: CrossSellPage,
)
