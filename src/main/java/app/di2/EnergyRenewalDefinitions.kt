/*
 * Builds one of three unrelated objects for Koin, picked by the construction-time integer.
 * Arguments come from scope.a and are cast to the wanted class.
 */
package app.di2

import cache.EntryCache
import deeplink.DeeplinkGateway
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.deeplink.FetchEnergyRenewalOfferDeeplink
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.entry.PreferenceStore

/**
 * Variant 0 gives EntryCache and 1 gives the deeplink use case. Every other value, such as 2,
 * gives EnergyChartItemsBuilder.
 */
internal class EnergyRenewalDefinitions(private val variant: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (variant) {
            0 -> EntryCache(scope.a(null, PreferenceStore::class, null) as PreferenceStore)
            // Both arguments are fetched in order from the same scope.
            1 -> FetchEnergyRenewalOfferDeeplink(scope.a(null, DeeplinkGateway::class, null) as DeeplinkGateway, scope.a(null, FetchProducts::class, null) as FetchProducts)
            else -> EnergyChartItemsBuilder()
        }
}
