/*
 * Fetches the usage-cost periods for one overview time unit of the active energy product. The
 * product is resolved on every call, and the repository always gets false as its second argument.
 */
package nl.fennotec.app.domain.product.energy.usagecosts

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import repository.UsageCostRepository

class FetchUsageCostsPeriods(
    private val productFetcher: FetchProducts,
    private val usageCostsRepository: UsageCostRepository
) {
    suspend fun fetch(unit: EnergyOverviewTimeUnit) = usageCostsRepository.fetchPeriods(productFetcher.fetch(ProductType.Energy).activeProduct, false, unit)
}
