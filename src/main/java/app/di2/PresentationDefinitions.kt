/*
 * Builds one of four objects for Koin, chosen by the selector: a ConnectivityReceiver, a
 * NotificationAccountCoordinator and two view models. The view models differ from the other
 * branches because they also read a caller-supplied argument from params, ProductSelectionArgs or
 * TelnoRaDetailsArgs, before pulling the rest of their dependencies from the scope by type.
 */
package app.di2

import android.app.Application
import app.connectivity.ConnectivityReceiver
import energy3.TelnoRaDetailsArgs
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaInsight
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsMapper
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsTracking
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel
import nl.fennotec.app.presentation.more.productionselection.ProductSelectionViewModel
import nl.fennotec.app.presentation.more.productionselection.ProductionSelectionDependencies
import nl.fennotec.app.presentation.more.productionselection.ProductionSelectionPlaceholder
import notification.NotificationAccountCoordinator
import notificationdata.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.ProductSelectionArgs

class PresentationDefinitions(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Only 0 to 2 are matched; any other selector builds TelnoRaDetailsViewModel, which,
        // like selector 2, reads its args from params.get, so the caller must pass a
        // TelnoRaDetailsArgs or resolution throws.
        return when (selector) {
            // The receiver is built from the Application resolved from the scope, so this branch
            // fails unless an Application instance is bound.
            0 -> ConnectivityReceiver(scope.get<Application>(null, null))
            1 -> NotificationAccountCoordinator(scope.get<NotificationRepository>(null, null), scope.get<AccountRemoteSource>(null, null))
            // Arguments are evaluated left to right, so params.get runs first. It throws if no
            // ProductSelectionArgs was passed, and in that case none of the scope lookups happen.
            2 -> ProductSelectionViewModel(params.get<ProductSelectionArgs>(), scope.get<ProductionSelectionPlaceholder>(null, null), scope.get<ContactPersonRepository>(null, null), scope.get<ProductionSelectionDependencies>(null, null))
            else -> TelnoRaDetailsViewModel(params.get<TelnoRaDetailsArgs>(), scope.get<EnergyMapper>(null, null), scope.get<TelnoRaDetailsMapper>(null, null), scope.get<GetTelnoRaInsight>(null, null), scope.get<TelnoRaDetailsTracking>(null, null))
        }
    }
}
