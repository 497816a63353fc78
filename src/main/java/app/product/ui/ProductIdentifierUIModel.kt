/*
 * Builds a product's display identifier: a mobile product's phone number, or otherwise the zip
 * code and house number from its address.
 */
package app.product.ui

import app.domain.feedback.Product
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.MobileProduct

data class ProductIdentifierUIModel(
    val text: String,
    val productType: ProductType,
    val product: Product
) {
    constructor(product: Product) : this(
        text = if (product is MobileProduct) {
            product.phoneNumber
        } else {
            // For zip "1234AB", house number 12 and extension "A", the text becomes "1234 AB -
            // 12-A"; a null or empty extension leaves just "12".
            val zipCode = product.address.zipCode
            val houseNumber = product.address.houseNumber
            val houseNumberExtension = product.address.houseNumberExtension
            val houseNumberDisplay = if (!houseNumberExtension.isNullOrEmpty()) {
                "$houseNumber-$houseNumberExtension"
            } else {
                "$houseNumber"
            }
            "${zipCode.take(4)} ${zipCode.drop(4)} - $houseNumberDisplay"
        },
        productType = product.productType,
        product = product
    )
}
