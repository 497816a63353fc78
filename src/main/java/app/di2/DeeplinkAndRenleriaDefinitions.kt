/*
 * Builds one of three objects for Koin's dependency resolution, chosen by caseId: an entry cache,
 * a deeplink product source or a view model, with a new instance on every call.
 */
package app.di2

import app.cache.entry.EntryCache
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductSource
import nl.fennotec.app.presentation.renleria.RenleRiaViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class DeeplinkAndRenleriaDefinitions(val caseId: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Only 0 and 1 pick fixed types; every other caseId, including negative ones, falls to the
        // view model branch.
        return when (caseId) {
            0 -> EntryCache()
            1 -> {
                val qualifier = FactoryQualifiers.qualifier
                DeeplinkProductSource(deeplinkGateway = scope.get())
            }
            else -> {
                val qualifier = ViewModelQualifiers.qualifier
                RenleRiaViewModel(contactPersonObserver = scope.get())
            }
        }
    }
}
