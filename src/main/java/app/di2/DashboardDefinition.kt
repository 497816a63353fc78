/*
 * Acts as the Koin factory for dashboard news and view models, picking the object to create from
 * the stored index and filling its constructor from the scope. Only the details view model also
 * reads an argument passed by the caller.
 */
package app.di2

import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.presentation.dashboard.energy.costs.LanteRiaDetailsViewModel
import nl.fennotec.app.presentation.more.information.CustomerInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DashboardDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Indexes 0 and 1 are exact, and every other value builds LanteRiaDetailsViewModel. Its
        // args come from p2, so that request must pass parameters, while its other nine
        // dependencies are resolved from the scope by type.
        return when (index) {
            0 -> FetchDashboardNews(repository = p1.get())
            1 -> CustomerInformationViewModel(
                contactPersonRepository = p1.get(),
                nameUpdater = p1.get(),
                analytics = p1.get(),
            )
            else -> LanteRiaDetailsViewModel(
                args = p2.get(),
                usageCostsRepository = p1.get(),
                graphMapper = p1.get(),
                usageCostsPeriodRepository = p1.get(),
                costsMapper = p1.get(),
                analytics = p1.get(),
                timing = p1.get(),
                productRepository = p1.get(),
                energyRepository = p1.get(),
                periodProvider = p1.get(),
            )
        }
    }
}
