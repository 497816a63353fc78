/*
 * Lists the tariff days for the active energy product: it first fetches the energy products, then
 * queries the tariff repository with the active one.
 */
package nl.fennotec.app.domain.product.energy.tariffs

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import repository.TariffRepository
import app.energy.daily.EnergyTariffDay

class FetchTariffDays(
    private val tariffRepository: TariffRepository,
    private val productFetcher: FetchProducts
) {
    suspend fun fetch(fetchFromFirebase: Boolean): List<EnergyTariffDay> = tariffRepository.fetchTariffDays(productFetcher.fetch(ProductType.Energy).activeProduct)
}
