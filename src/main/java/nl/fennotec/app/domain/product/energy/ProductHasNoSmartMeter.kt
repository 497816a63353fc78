/*
 * Checks whether a product has no smart meter by fetching the product's meter metadata from the
 * repository and testing its state.
 */
package nl.fennotec.app.domain.product.energy

import nl.fennotec.app.domain.energy.EnergyRepository
import app.domain.feedback.Product

class ProductHasNoSmartMeter(private val smartMeterRepository: EnergyRepository) {

    /** [hasNoSmartMeter], as the settings call it. */
    suspend operator fun invoke(product: Product, exceptLastIsk: Boolean) = hasNoSmartMeter(product, exceptLastIsk)

    suspend fun hasNoSmartMeter(product: Product, hasProduction: Boolean): Boolean {
        val metaData = smartMeterRepository.getMetaData(product, hasProduction)
        // Only the NonSmartMeter state gives true; any other state gives false.
        return metaData.state == State.NonSmartMeter
    }
}
