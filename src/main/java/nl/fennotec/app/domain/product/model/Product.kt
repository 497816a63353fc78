package nl.fennotec.app.domain.product.model

import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.contactperson.model.ProductRole

/**
 * A customer product of one of the three product types; the identifier is what the active product
 * is selected by.
 */
sealed interface Product {
    val identifier: ProductIdentifier
    val address: Address
    val productRole: ProductRole
}
