/*
 * Builds a deeplink wrapper, a usage cost use case or a TV screen for Koin, picked by the
 * construction-time integer. Each argument comes from scope.a with a cast.
 */
package app.di2

import app.bundle.DeeplinkGatewayWrapper
import config.ConfigRepository
import deeplink.DeeplinkGateway
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.usagecosts.FetchAllEnergyUsageCosts
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvAllInOneScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usagecost.UsageCostRepository

/**
 * Any value other than 0 or 1 builds TvAllInOneScreen.
 */
internal class UsageCostsDefinitions(private val variant: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (variant) {
            0 -> DeeplinkGatewayWrapper(scope.a(null, DeeplinkGateway::class, null) as DeeplinkGateway)
            // Variant 1 pairs FetchProducts with a UsageCostRepository, both from the same scope.
            1 -> FetchAllEnergyUsageCosts(scope.a(null, FetchProducts::class, null) as FetchProducts, scope.a(null, UsageCostRepository::class, null) as UsageCostRepository)
            else -> TvAllInOneScreen(scope.a(null, ConfigRepository::class, null) as ConfigRepository)
        }
}
