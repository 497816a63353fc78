/*
 * ProductState is sealed, so a when over it is exhaustive with just Empty and Loaded.
 */
package productstate

import nl.fennotec.app.domain.product.model.Product

/** The product a settings section is about: none yet, or the product. */
sealed class ProductState {
    data object Empty : ProductState()

    data class Loaded(val product: Product) : ProductState()
}
