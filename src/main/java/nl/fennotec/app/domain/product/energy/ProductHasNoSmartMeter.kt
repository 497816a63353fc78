package nl.fennotec.app.domain.product.energy

import energydata.EnergyRepository
import app.domain.feedback.Product

class ProductHasNoSmartMeter(private val smartMeterRepository: EnergyRepository) {

    /**
     * True only when the fetched metadata state is exactly NonSmartMeter; any other state counts
     * as having a smart meter.
     */
    suspend fun hasNoSmartMeter(product: Product, hasProduction: Boolean): Boolean {
        val metaData = smartMeterRepository.fetchMetaData(product, hasProduction)
        return metaData.state == State.NonSmartMeter
    }
}
