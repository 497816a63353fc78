/*
 * Builds a RenewalProvider for kind 0 and a ProductionSelectionDependencies for every other kind,
 * both from dependencies resolved in the scope.
 */
package app.di2

import analytics.ConfigRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.renewal.RenewalProvider
import nl.fennotec.app.presentation.more.productionselection.ProductionSelectionDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import renewals.RenewalRepository

// Koin factory definitions, the created type is chosen by kind.
class ProductSelectionDefinitions(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Needs both RenewalRepository and ObserveProducts registered. The same ObserveProducts
        // type also feeds IsCurrentProductTelnoRa.
        0 -> RenewalProvider(scope.get<RenewalRepository>(), scope.get<ObserveProducts>())
        else -> ProductionSelectionDependencies(scope.get<ConfigRepository>())
    }
}
