/*
 * Builds one of four objects for Koin, chosen by the selector: AppOpenTracker, ChatSessionUseCase,
 * UsageCostsHolder or ContractDependencies. Every branch resolves its inputs from the scope by
 * type alone and ignores params.
 */
package app.di2

import app.main.AppOpenTracker
import app.model2.ChatSessionUseCase
import config.AnalyticsProvider
import config.ConfigRepository
import energy.overview.UsageCostRepository
import modelstore.ModelStore
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.energy.usagecosts.UsageCostsHolder
import nl.fennotec.app.presentation.more.contract.ContractDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoreDefinitions(@JvmField val selector: Int) : (Scope, ParametersHolder) -> Any {
    // The selector picks which Koin definition this instance builds.
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Every selector outside 0 to 2, negative ones too, builds ContractDependencies from the
        // ConfigRepository binding.
        return when (selector) {
            0 -> AppOpenTracker(scope.get<AnalyticsProvider>(null, null))
            1 -> ChatSessionUseCase(scope.get<ModelStore>(null, null))
            // The two lookups run in argument order, ObserveProducts first, and a missing binding
            // for either throws before the holder is built.
            2 -> UsageCostsHolder(scope.get<ObserveProducts>(null, null), scope.get<UsageCostRepository>(null, null))
            else -> ContractDependencies(scope.get<ConfigRepository>(null, null))
        }
    }
}
