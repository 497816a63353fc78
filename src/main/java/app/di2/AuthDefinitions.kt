/*
 * One factory class serves four dependency definitions, and the index fixed at construction picks
 * which object invoke builds from the given scope. Index 0 gives PriceStringProvider, 1 gives
 * OAuthAuthenticator, 2 gives EnergyUseCase, and every other index gives MobileDashboardMapper.
 */
package app.di2

import android.content.Context
import energydata.EnergyRepository
import functions.Function2
import nl.fennotec.app.data.authorisation.network.authenticator.OAuthAuthenticator
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardMapper
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardTexts
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import app.pricing.text.PriceStringProvider
import storage.TokenStorage
import token.TokenApi
import usecase.EnergyUseCase

class AuthDefinitions(private val definitionIndex: Int): Function2<Scope,ParametersHolder,Any> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): Any {
        // The result is typed Any, so the registering definition must know which type its index
        // yields. An index of 7 or -1 falls to the else branch and yields a MobileDashboardMapper.
        return when (definitionIndex) {
            0 -> {
                PriceStringProvider(firstInput.get<Context>())
            }
            1 -> {
                val module = EnergyQualifiers.module
                OAuthAuthenticator(firstInput.get<TokenStorage>(),firstInput.get<TokenApi>())
            }
            2 -> {
                val module = FactoryQualifiers.module
                EnergyUseCase(firstInput.get<EnergyRepository>())
            }
            else -> {
                val module = ViewModelQualifiers.module
                MobileDashboardMapper(firstInput.get<MobileDashboardTexts>())
            }
        }
    }
}
