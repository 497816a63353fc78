/*
 * Registers Koin definitions for the product insight repository, account storage and the energy
 * insight and report-move view models. The insight repository is a single, so the caches it is
 * given are held for the life of the container and shared by all its users.
 */
package app.di2

import app.qualifier.Qualifier
import app.repository.ProductInsightRepository
import nl.fennotec.app.domain.account.AccountStorage
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import nl.fennotec.app.presentation.more.reportmove.ReportMoveProductsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// ============================================================================
// Energy insight definitions
// ============================================================================

val appModuleEnergyInsight = module {
    // Each cache argument is resolved with its own qualifier, so a definition must exist under
    // that exact name. forecastsHolder is looked up as forecastsCache, which is not the
    // parameter's own name.
    single<ProductInsightRepository> {
            ProductInsightRepository(
                energyUsageCostsCache = get(qualifier = Qualifier("energyUsageCostsCache")),
                energyUsageCache = get(qualifier = Qualifier("energyUsageCache")),
                energyMonthlyUsageCache = get(qualifier = Qualifier("energyMonthlyUsageCache")),
                energyMelreRoCache = get(qualifier = Qualifier("energyMelreRoCache")),
                energyComparisonCache = get(qualifier = Qualifier("energyComparisonCache")),
                energyMetaDataCache = get(qualifier = Qualifier("energyMetaDataCache")),
                forecastsHolder = get(qualifier = Qualifier("forecastsCache")),
            )
        }
    factory<AccountStorage> { AccountStorage(accountRepository = get()) }
    // args must be passed by the caller as an injection parameter; the remaining arguments come
    // from the container.
    viewModel<EnergyInsightViewModel> { params ->
        EnergyInsightViewModel(
            args = params.get(),
            observe = get(),
            uiMapper = get(),
            tracking = get(),
        )
    }
    viewModel<ReportMoveProductsViewModel> {
            ReportMoveProductsViewModel(
                productObserver = get(),
                fetchMoveDeeplink = get(),
                moveRoute = get(),
            )
        }
}
