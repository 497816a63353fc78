/*
 * Request model pairing a bundle id with a product's customer and service account ids.
 */
package app.request

import app.domain.feedback.Product
import ff.b_2

data class EditPackageRequest private constructor(
    @b_2("bundleId") private val bundleId: String,
    @b_2("customerAccountId") private val customerAccountId: String,
    @b_2("serviceAccountId") private val serviceAccountId: String
) {
    /**
     * The id becomes bundleId; a null customerProductNumber makes the !! throw
     * NullPointerException before any instance exists.
     */
    constructor(
        product: Product,
        id: String
    ) : this(
        id,
        product.identifier.customerProductNumber!!,
        product.identifier.productId
    )
}
