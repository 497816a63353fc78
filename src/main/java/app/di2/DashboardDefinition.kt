package app.di2

import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.presentation.dashboard.energy.costs.LanteRiaDetailsViewModel
import nl.fennotec.app.presentation.more.information.CustomerInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One factory object serves several Koin definitions, chosen by index; each index must match the
 * slot it was registered for, or Koin gets an object of the wrong type.
 */
class DashboardDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Any index outside 0 and 1 falls through to the last branch, so a wrong index fails only
        // when the result is cast.
        return when (index) {
            0 -> FetchDashboardNews(repository = p1.get())
            1 -> CustomerInformationViewModel(
                observeContactPersonDetails = p1.get(),
                contactPersonMapper = p1.get(),
                router = p1.get(),
            )
            else -> LanteRiaDetailsViewModel(
                params = p2.get(),
                allUsageCostsFetchers = p1.get(),
                energyPeriodSelector = p1.get(),
                fetchUsageCostsPeriods = p1.get(),
                summaryMapper = p1.get(),
                detailsTracking = p1.get(),
                costsDependencies = p1.get(),
                energyOfferHolder = p1.get(),
                energyMeterHolder = p1.get(),
                energyMapper = p1.get(),
            )
        }
    }
}
