/*
 * Registers Koin definitions for dashboard data sources and the invoice list and green energy
 * forecaster view models. The preference repository is a single, so every consumer shares one
 * instance. The news source is rebuilt on each lookup, and the view models follow Koin's ViewModel
 * lifecycle.
 */
package app.di2

import app.cache.entry.PreferenceStore
import app.config.EnergyConfig
import app.preferences.PreferenceStoreRepository
import nl.fennotec.app.domain.news.NewsSource
import nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// ============================================================================
// Dashboard, news and invoice definitions
// ============================================================================

val appModuleDashboard = module {
    single<PreferenceStoreRepository> {
            PreferenceStoreRepository(get<PreferenceStore>())
        }
    factory<NewsSource> {
            NewsSource(get<EnergyConfig>())
        }
    // args is taken from the injection parameters, so the caller must supply it when requesting
    // this view model, for example with parametersOf. The other five arguments are resolved from
    // the container by type.
    viewModel<InvoiceListViewModel> { params ->
        InvoiceListViewModel(
            args = params.get(),
            invoiceHolder = get(),
            dependencies = get(),
            invoiceProvider = get(),
            uiMapper = get(),
            allInOneRepository = get(),
        )
    }
    viewModel<GreenEnergyForecasterViewModel> {
            GreenEnergyForecasterViewModel(
                forecastRepository = get(),
                presenterHolder = get(),
                tracking = get(),
                offerHolder = get(),
                meterHolder = get(),
            )
        }
}
