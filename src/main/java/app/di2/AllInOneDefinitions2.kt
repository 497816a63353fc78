/*
 * Builds one of three objects for a Koin scope, chosen by the kind given at construction: a
 * contact-person mapper, a greeting view model, or the all-in-one dashboard view model. Each call
 * to invoke resolves the needed dependencies from the scope at that moment. No branch reads the
 * injected parameters.
 */
package app.di2

import functions.Function2
import greetingdata.GreetingSource
import greetingui.GreetingViewModel
import nl.fennotec.app.domain.contactperson.ContactPersonMapper
import nl.fennotec.app.domain.crosssell.FetchAllInOneCrossSellOffer
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.ObserveAllInOneDashboard
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneContent
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneScreen
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import session.SessionRepository
import tracking.EnergyContractTracker

class AllInOneDefinitions2(
    val kind: Int,
) : Function2<Scope, InjectedParameters, Any> {
    /**
     * Kind 0 and 1 pick the first two branches. Every other value, such as 2 or -1, falls to the
     * else branch and builds the dashboard view model.
     */
    override fun invoke(scope: Scope, params: InjectedParameters): Any = when (kind) {
        0 -> ContactPersonMapper(scope.get(SessionRepository::class, null, null))
        1 -> {
            // Read of the module holder; the value itself is unused.
            val module = PresentationModule.module
            GreetingViewModel(scope.get(GreetingSource::class, null, null))
        }
        else -> {
            val module = PresentationModule.module
            // Seven dependencies are resolved in constructor order. If any of them has no
            // definition in the scope, the get call throws and no view model is built.
            AllInOneDashboardViewModel(scope.get(AllInOneContent::class, null, null), scope.get(ObserveAllInOneDashboard::class, null, null), scope.get(FetchAllInOneCrossSellOffer::class, null, null), scope.get(FetchDashboardNews::class, null, null), scope.get(AllInOneRepository::class, null, null), scope.get(AllInOneScreen::class, null, null), scope.get(EnergyContractTracker::class, null, null))
        }
    }
}
