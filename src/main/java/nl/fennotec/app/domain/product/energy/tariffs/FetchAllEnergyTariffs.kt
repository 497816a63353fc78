/*
 * Loads one day's tariff periods for the currently active energy product. An empty result becomes
 * a NoTariffsError, so callers never receive an empty list.
 */
package nl.fennotec.app.domain.product.energy.tariffs

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.tariffs.error.NoTariffsError
import repository.TariffRepository
import app.energy.daily.EnergyTariffDay
import app.energy.daily.TariffPeriod

class FetchAllEnergyTariffs(
    private val tariffRepository: TariffRepository,
    private val productFetcher: FetchProducts
) {
    suspend fun fetch(tariffDay: EnergyTariffDay, fetchFromFirebase: Boolean): List<TariffPeriod> {
        // The active product is resolved again on each call, so a product change applies to the
        // next fetch.
        val activeProduct = productFetcher.fetch(ProductType.Energy).activeProduct
        val tariffs = tariffRepository.fetchTariffs(tariffDay, activeProduct, fetchFromFirebase)
        if (tariffs.isEmpty()) {
            throw NoTariffsError()
        }
        return tariffs
    }
}
