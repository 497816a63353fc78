/*
 * Picks one of three sweater campaign or product objects for Koin by the construction-time
 * integer. Dependencies come from scope.a with a cast.
 */
package app.di2

import app.di.SweaterCampaignRepository
import energy.EnergyConfig
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductRouter
import nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterCampaignViewModel
import nl.fennotec.app.presentation.product.ProductPlaceholder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Values other than 0 and 1, such as 2, build a ProductPlaceholder with no dependencies.
 */
internal class SweaterCampaignDefinitions(private val variant: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (variant) {
            // The EnergyConfig here comes from the energy package.
            0 -> SweaterCampaignRepository(scope.a(null, EnergyConfig::class, null) as EnergyConfig)
            1 -> SweaterCampaignViewModel(scope.a(null, DeeplinkProductRouter::class, null) as DeeplinkProductRouter)
            else -> ProductPlaceholder()
        }
}
