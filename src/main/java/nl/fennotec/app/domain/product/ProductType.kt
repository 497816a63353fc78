/*
 * The three product categories, serializable by kotlinx.serialization.
 */
package nl.fennotec.app.domain.product

import kotlinx.serialization.Serializable

@Serializable
enum class ProductType {
    Energy,
    AllInOne,
    Mobile
}
