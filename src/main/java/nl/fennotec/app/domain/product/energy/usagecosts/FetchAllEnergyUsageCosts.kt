/*
 * Fetches usage costs for one overview period of the active energy product. The product is
 * resolved first, and the repository gets a fixed false flag.
 */
package nl.fennotec.app.domain.product.energy.usagecosts

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import energy4.EnergyOverviewPeriod
import repository.UsageCostRepository

class FetchAllEnergyUsageCosts(
    private val productFetcher: FetchProducts,
    private val usageCostsRepository: UsageCostRepository
) {
    suspend fun fetch(period: EnergyOverviewPeriod) = usageCostsRepository.fetchUsageCosts(productFetcher.fetch(ProductType.Energy).activeProduct, period, false)
}
