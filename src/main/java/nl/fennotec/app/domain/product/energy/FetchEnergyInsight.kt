/*
 * Builds an EnergyInsight for one time unit by fetching the active energy product and then its
 * usages, costs and price-cap volumes from the repository. A failure while fetching usages reaches
 * the caller, while a failure while fetching costs or caps only leaves that field null.
 */
package nl.fennotec.app.domain.product.energy

import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import energy4.EnergyInsight
import energy4.EnergyUsageMelreRo
import nl.fennotec.app.domain.energy.EnergyRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * This use case collects the necessary data needed for insights
 */
class FetchEnergyInsight(
    private val fetchProducts: FetchProducts,
    private val insightRepository: EnergyRepository,
) {

    suspend fun fetchInsight(unit: InsightTimeUnit, isManualRefresh: Boolean): EnergyInsight {
        // Each coroutineScope returns only after its async child completes, so the three fetches
        // run one after another, and each await() below returns a result that is already finished.
        val energyUsages = coroutineScope {
            async {
                val products = fetchProducts.fetch(ProductType.Energy)
                insightRepository.fetchEnergyUsages(products.activeProduct, unit, isManualRefresh)
            }
        }

        val usageCosts = coroutineScope {
            async {
                // Any Exception here, including one from fetching products, leaves
                // energyUsageCosts null instead of failing the whole insight.
                try {
                    val products = fetchProducts.fetch(ProductType.Energy)
                    insightRepository.fetchEnergyUsageCosts(products.activeProduct, unit, isManualRefresh)
                } catch (ex: Exception) {
                    /* ignore exceptions, no costs then */
                    null
                }
            }
        }

        /* Yearly has no price cap data */
        val usageCaps = coroutineScope {
            async {
                try {
                    when (unit) {
                        InsightTimeUnit.DAY, InsightTimeUnit.MONTH -> {
                            val products = fetchProducts.fetch(ProductType.Energy)
                            insightRepository.fetchEnergyMelreRo(products.activeProduct, unit, isManualRefresh)
                        }
                        // YEAR calls neither fetchProducts nor the repository and returns empty
                        // volume lists, so a yearly insight carries an empty, non-null value.
                        InsightTimeUnit.YEAR -> {
                            EnergyUsageMelreRo(electricityMelreRoVolumes = emptyList(), gasMelreRoVolumes = emptyList())
                        }
                    }
                } catch (ex: Exception) {
                    /* ignore exceptions, no price cap then */
                    null
                }
            }
        }

        return EnergyInsight(
            timeUnit = unit,
            energyUsages = energyUsages.await(),
            energyUsageCosts = usageCosts.await(),
            energyUsageMelreRo = usageCaps.await()
        )
    }
}
