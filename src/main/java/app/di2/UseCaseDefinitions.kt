/*
 * Creates CacheRepository for index 0, FetchMobileRenewalOfferDeeplink for 1, and
 * EnergyInsightDetailsUIMapper for any other index. Each constructor argument is drawn from the
 * scope handed to invoke.
 */
package app.di2

import cache.CacheRepository
import functions.Function2
import gateway.DeeplinkGateway
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.deeplink.FetchMobileRenewalOfferDeeplink
import nl.fennotec.app.presentation.dashboard.energy.EnergyInsightDetailsUIMapper
import nl.fennotec.app.presentation.dashboard.energy.EnergyStrings
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import app.cache.entry.PreferenceStore

class UseCaseDefinitions(private val definitionIndex: Int): Function2<Scope,ParametersHolder,Any> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): Any {
        // With only two explicit cases, every index from 2 upward, and every negative one, builds
        // the mapper.
        return when (definitionIndex) {
            0 -> {
                CacheRepository(firstInput.get<PreferenceStore>())
            }
            1 -> {
                val module = FactoryQualifiers.module
                // The deeplink gateway is resolved first, then FetchProducts, matching the
                // constructor's argument order.
                FetchMobileRenewalOfferDeeplink(firstInput.get<DeeplinkGateway>(),firstInput.get<FetchProducts>())
            }
            else -> {
                val module = ViewModelQualifiers.module
                EnergyInsightDetailsUIMapper(firstInput.get<EnergyStrings>())
            }
        }
    }
}
