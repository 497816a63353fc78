/*
 * Navigation route to the contract list for one product type, serialized under a fixed MoreGraph
 * name.
 */
package nl.fennotec.app.more.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.fennotec.app.domain.product.ProductType

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.ContractList")
data class ContractList(
    val productType: ProductType,
)
