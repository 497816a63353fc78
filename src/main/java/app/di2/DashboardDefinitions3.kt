/*
 * Builds one of four objects by kind. Kinds 0 to 2 take their inputs from the scope. Any other
 * kind returns a SimCardPlaceholder, which needs nothing from the scope.
 */
package app.di2

import repository.MobileRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.energy.free.IsCurrentProductTelnoRa
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraCreditOrder
import nl.fennotec.app.notification.NotificationSynchronizer
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardPlaceholder
import sync.NotificationSyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions, the created type is chosen by kind.
class DashboardDefinitions3(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> NotificationSynchronizer(scope.get<NotificationSyncService>())
        // This result is the CreateMobileExtraCreditOrder that BuyExtraCreditViewModel's
        // definition resolves, so it must be registered for that view model to build.
        1 -> CreateMobileExtraCreditOrder(scope.get<MobileRepository>(), scope.get<FetchProducts>())
        // Supplies IsCurrentProductTelnoRa, which GetTelnoRaState depends on.
        2 -> IsCurrentProductTelnoRa(scope.get<ObserveProducts>())
        else -> SimCardPlaceholder()
    }
}
