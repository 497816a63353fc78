/*
 * Records, with the current time, that the allocation permission pop-up was shown for the active
 * energy product.
 */
package nl.fennotec.app.domain.product.energy

import energydata.EnergyProductSource
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.EnergyProduct
import org.joda.time.DateTime

class MarkAllocationPermissionPopUpShown(
    private val permissionStore: EnergyProductSource,
    private val fetchProducts: FetchProducts,
) {
    suspend operator fun invoke() {
        val product = fetchProducts.fetch(ProductType.Energy).activeProduct
        // The active product must be an EnergyProduct; otherwise the cast throws
        // ClassCastException.
        permissionStore.markAllocationPermissionPopUpShown(product as EnergyProduct, DateTime.now())
    }
}
