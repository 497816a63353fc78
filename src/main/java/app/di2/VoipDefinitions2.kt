/*
 * Builds one of three objects for Koin, chosen by the selector: a CrossSellMapper, a MoreViewModel
 * or a VoipDetailsViewModel. Each branch resolves its dependencies from the scope by type with no
 * qualifier, and params is never read, so callers need pass no parameters.
 */
package app.di2

import app.di3.EventSource
import crosssell.CrossSellRepository
import nl.fennotec.app.domain.account.AccountSyncer
import nl.fennotec.app.domain.crosssell.CrossSellMapper
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel
import nl.fennotec.app.presentation.more.MoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VoipDefinitions2(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Any selector other than 0 or 1 builds VoipDetailsViewModel, which needs four bindings.
        // If any of them is missing, resolution throws.
        return when (selector) {
            0 -> CrossSellMapper(scope.get<CrossSellRepository>(null, null))
            // The EventSource here comes from the app.di3 package and must be resolvable from the
            // same scope as AccountSyncer.
            1 -> MoreViewModel(scope.get<AccountSyncer>(null, null), scope.get<EventSource>(null, null))
            else -> VoipDetailsViewModel(scope.get<FetchVoipSubscriptionDetails>(null, null), scope.get<AllInOneRepository>(null, null), scope.get<VoipAllInOneEmpty>(null, null), scope.get<VoipAllInOneScreen>(null, null))
        }
    }
}
