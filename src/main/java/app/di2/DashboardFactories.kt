/*
 * Builds dashboard objects by kind: a product data cache, a monthly-amount-suggestion use case, or
 * the costs screen dependencies. Kind 0 pulls three KeyedCache instances from the scope, and kind
 * 1 pulls a FetchProducts and an EnergyRepository. Any other kind pulls a CostSummaryMapper, and
 * nothing is read from params.
 */
package app.di2

import cache.KeyedCache
import energyrepository.EnergyRepository
import functions.Function2
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.presentation.dashboard.energy.costs.CostSummaryMapper
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsDependencies
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import app.product.cache.ProductDataCache
import qualifier.Qualifier

// `kind` selects which definition this factory builds.
class DashboardFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 -> {
            // All three caches share the KeyedCache type, so the Qualifier string is the only
            // thing that tells the requests apart. Each string matches the constructor argument it
            // fills, and swapping two strings would hand one subscription kind's cache to another.
            ProductDataCache(
                allInOneDashboardDetailsCache = scope.a(null, KeyedCache::class, Qualifier("allInOneDashboardDetailsCache")),
                allInOneVoipSubscriptionDetailsCache = scope.a(null, KeyedCache::class, Qualifier("allInOneVoipSubscriptionDetailsCache")),
                allInOneTvSubscriptionDetailsCache = scope.a(null, KeyedCache::class, Qualifier("allInOneTvSubscriptionDetailsCache")),
            )
        }
        1 -> {
            val _fetchProducts: FetchProducts = scope.a(null, FetchProducts::class, null)
            val _energyRepository: EnergyRepository = scope.a(null, EnergyRepository::class, null)


            FetchMonthlyAmountSuggestion(
                fetchProducts = _fetchProducts,
                energyRepository = _energyRepository,
            )
        }
        else -> {
            val _costSummaryMapper: CostSummaryMapper =
                scope.a(null, CostSummaryMapper::class, null)

            CostsDependencies(
                costSummaryMapper = _costSummaryMapper,
            )
        }
    }
}
