/*
 * Serializable product key made of a required id plus optional customer product and customer
 * numbers.
 */
package nl.fennotec.app.domain.product.model

import java.io.Serializable

data class ProductIdentifier(
    val productId: String,
    val customerProductNumber: String? = null,
    val customerNumber: String? = null
) : Serializable
