/*
 * Builds one of three objects for a Koin scope, selected by kind: a contact-person synchronizer,
 * the feedback view model, or the dashboard view model. Only the dashboard branch reads the
 * injected parameters. It requires a DashboardArgs value, which the caller must pass when
 * requesting that view model. The other branches take everything from the scope.
 */
package app.di2

import functions.Function2
import greeting.GreetingProvider
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import nl.fennotec.app.domain.crosssell.CrossSellUpdater
import nl.fennotec.app.domain.product.FetchFeedbackIdentifier
import nl.fennotec.app.presentation.dashboard.DashboardArgs
import nl.fennotec.app.presentation.dashboard.DashboardViewModel
import nl.fennotec.app.presentation.feedback.FeedbackViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import permissions.PermissionChecker
import session.SessionRepository
import app.crosssell.SyncStatusRepository
import tracking.EnergyContractTracker

class ContactDashboardDefinitions(
    val kind: Int,
) : Function2<Scope, InjectedParameters, Any> {
    /**
     * Kind 0 and 1 select the first two branches. Every other value, such as 2, builds the
     * dashboard view model.
     */
    override fun invoke(scope: Scope, params: InjectedParameters): Any = when (kind) {
        0 -> SynchronizeContactPerson(scope.get(SessionRepository::class, null, null), scope.get(SyncStatusRepository::class, null, null), scope.get(AccountRemoteSource::class, null, null))
        1 -> {
            // Read of the module holder; the value itself is unused.
            val module = PresentationModule.module
            FeedbackViewModel(scope.get(FetchFeedbackIdentifier::class, null, null))
        }
        else -> {
            val module = PresentationModule.module
            // A missing DashboardArgs raises DefinitionParameterException naming the class. This
            // happens before any scope lookup for the view model's other dependencies is made.
            val value = params.getOrNull<DashboardArgs>(DashboardArgs::class)
                ?: throw DefinitionParameterException("No value found for type '${DashboardArgs::class.java.name}'")
            val args = value as DashboardArgs
            DashboardViewModel(args, scope.get(GreetingProvider::class, null, null), scope.get(ContactPersonRepository::class, null, null), scope.get(CrossSellUpdater::class, null, null), scope.get(PermissionChecker::class, null, null), scope.get(EnergyContractTracker::class, null, null))
        }
    }
}
