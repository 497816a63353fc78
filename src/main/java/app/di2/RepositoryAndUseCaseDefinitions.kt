/*
 * Produces a console log tree, the remote renewal repository, the allocation mandate use case or a
 * usage placeholder for Koin, chosen by caseId, creating each object anew on every invocation.
 */
package app.di2

import logging.ConsoleLogTree
import nl.fennotec.app.data.renewal.RemoteRenewalRepository
import nl.fennotec.app.domain.product.energy.UpdateAllocationMandate
import nl.fennotec.app.presentation.dashboard.energy.usage.UsagePlaceholder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class RepositoryAndUseCaseDefinitions(val caseId: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (caseId) {
            0 -> ConsoleLogTree(formatter = scope.get())
            1 -> {
                val qualifier = EnergyQualifiers.qualifier
                // The repository draws its feature flags, renewal storage and three separate API
                // clients from the scope, each resolved by its parameter type.
                RemoteRenewalRepository(
                    featureFlags = scope.get(),
                    renewalStorage = scope.get(),
                    energyApi = scope.get(),
                    mobileApi = scope.get(),
                    allInOneApi = scope.get(),
                )
            }
            2 -> {
                val qualifier = FactoryQualifiers.qualifier
                UpdateAllocationMandate(
                    fetchProducts = scope.get(),
                    energyRepository = scope.get(),
                    productSource = scope.get(),
                )
            }
            else -> {
                val qualifier = ViewModelQualifiers.qualifier
                // Every caseId above 2, and any below 0, yields this placeholder, which needs no
                // dependencies.
                UsagePlaceholder()
            }
        }
    }
}
