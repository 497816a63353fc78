/*
 * Navigation route to product selection, carrying a selection intent such as the invoice or
 * contract list, serialized under a MoreGraph name.
 */
package nl.fennotec.app.more.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent

@Serializable
@SerialName("nl.fennotec.app.more.navigation.MoreGraph.ProductSelection")
data class ProductSelection(
    val selectionIntent: ProductSelectionIntent,
)
