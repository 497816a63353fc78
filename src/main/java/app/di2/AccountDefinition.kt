/*
 * Builds one of four account-related objects for Koin, chosen by the index fixed at construction,
 * so a single class can serve as the factory lambda for several definitions. Each constructor
 * argument is resolved from the scope by its expected type.
 */
package app.di2

import nl.fennotec.app.data.product.deeplink.RemoteDeeplinkRepository
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.domain.account.AccountSyncer
import nl.fennotec.app.presentation.dashboard.energy.costs.CostChartBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any {
        // Indexes 0 to 2 map to fixed types, and any other value, including a negative one, falls
        // through to CostChartBuilder. The parameters holder is not read in any branch.
        return when (index) {
            0 -> LoggedInStateHandler(
                context = p1.get(),
                accountComponent = p1.get()
            )
            1 -> RemoteDeeplinkRepository(
                remoteApi = p1.get(),
                accountRepository = p1.get()
            )
            2 -> AccountSyncer(
                p1.get(),
                p1.get()
            )
            else -> CostChartBuilder(
                source = p1.get(),
                factory = p1.get()
            )
        }
    }
}
