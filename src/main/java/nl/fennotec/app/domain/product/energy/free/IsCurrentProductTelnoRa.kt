/*
 * Reports whether the active energy product is a TelnoRa product, suspending until the product
 * stream first delivers data.
 */
package nl.fennotec.app.domain.product.energy.free

import kotlinx.coroutines.flow.first
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct
import app.domain.feedback.ProductList

class IsCurrentProductTelnoRa(
    private val productFlows: ObserveProducts,
) {
    suspend fun isCurrentProductTelnoRa(): Boolean {
        // Loading or other non-data states are skipped; null data, no active product or a
        // non-energy product all give false.
        return productFlows.observeProducts(ProductType.Energy)
            .first { it is StatefulData.Data<*> }
            .let { energy ->
                if (energy is StatefulData.Data<*>) (energy.data as ProductList?)?.activeProduct
                    .let { product -> product as? EnergyProduct }
                    ?.let { energyProduct -> energyProduct.isTelnoRa() } ?: false
                else false
            }
    }
}
