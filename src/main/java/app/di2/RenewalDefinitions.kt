/*
 * Builds DismissDashboardRenewalOffer for kind 0 and ProductDependencies for any other kind,
 * creating a new object from scope dependencies on each call.
 */
package app.di2

import analytics.ConfigRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.renewal.DismissDashboardRenewalOffer
import nl.fennotec.app.presentation.more.product.ProductDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import renewals.RenewalRepository

// Koin factory definitions, the created type is chosen by kind.
class RenewalDefinitions(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Arguments resolve left to right, so if both are missing, the failure for FetchProducts
        // is the one raised.
        0 -> DismissDashboardRenewalOffer(scope.get<FetchProducts>(), scope.get<RenewalRepository>())
        else -> ProductDependencies(scope.get<ConfigRepository>())
    }
}
