/*
 * One class supplies four dependency definitions, and its construction index picks what invoke
 * produces. Index 0 gives MelreRoStringProvider, 1 gives IdentityServerAuthorizationRepository, 2
 * gives FetchEnergyHouseHoldUsageComparison, and any other index gives HomeMobileScreen. Every
 * constructor argument comes from the scope passed to invoke, so each must already be registered
 * there.
 */
package app.di2

import android.content.Context
import config.ConfigRepository
import energydata.EnergyRepository
import functions.Function2
import nl.fennotec.app.data.authorisation.AuthorisationCredentials
import nl.fennotec.app.data.authorisation.IdentityServerAuthorizationRepository
import nl.fennotec.app.data.authorisation.SecureRandomHolder
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.comparison.FetchEnergyHouseHoldUsageComparison
import nl.fennotec.app.presentation.dashboard.mobile.HomeMobileScreen
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import app.pricing.text.MelreRoStringProvider
import storage.TokenStorage
import token.TokenApi

class KoinFactoryDefinitions(private val definitionIndex: Int): Function2<Scope,ParametersHolder,Any> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): Any {
        return when (definitionIndex) {
            0 -> {
                MelreRoStringProvider(firstInput.get<Context>())
            }
            1 -> {
                val module = EnergyQualifiers.module
                // Needs four scope entries, resolved left to right: credentials, the secure random
                // holder, the token API and token storage. A missing one stops construction after
                // the earlier ones were already resolved.
                IdentityServerAuthorizationRepository(firstInput.get<AuthorisationCredentials>(),firstInput.get<SecureRandomHolder>(),firstInput.get<TokenApi>(),firstInput.get<TokenStorage>())
            }
            2 -> {
                val module = FactoryQualifiers.module
                // The repository is resolved before FetchProducts here, though the constructor
                // receives them in the opposite order.
                val energyRepository = firstInput.get<EnergyRepository>()
                val products = firstInput.get<FetchProducts>()
                FetchEnergyHouseHoldUsageComparison(products,energyRepository)
            }
            else -> {
                val module = ViewModelQualifiers.module
                HomeMobileScreen(firstInput.get<ConfigRepository>())
            }
        }
    }
}
