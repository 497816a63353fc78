/*
 * Constructs one of three objects per instance, chosen by the index fixed at construction. Index 0
 * gives EnergyConfigMapper, 1 gives EnergyTariffsDetailsViewModel, and any other index gives
 * SplashRoute. Each is built only from scope lookups made at the moment invoke runs.
 */
package app.di2

import config.ConfigRepository
import energyconfig.EnergyConfig
import functions.Function2
import mapper.EnergyConfigMapper
import nl.fennotec.app.domain.product.energy.EnergyMeterHolder
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.domain.product.energy.tariffs.FetchAllEnergyTariffs
import nl.fennotec.app.domain.product.energy.tariffs.FetchTariffDays
import nl.fennotec.app.presentation.dashboard.energy.tariffs.EnergyTariffsDetailsViewModel
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsDetailsTracking
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsMapper
import nl.fennotec.app.presentation.splash.SplashRoute
import org.koin.core.scope.Scope
import parameters.ParametersHolder

class TariffDefinitions3(private val definitionIndex: Int): Function2<Scope,ParametersHolder,Any> {
    override fun invoke(firstInput: Scope,secondInput: ParametersHolder): Any {
        return when (definitionIndex) {
            0 -> {
                EnergyConfigMapper(firstInput.get<EnergyConfig>())
            }
            1 -> {
                val module = ViewModelQualifiers.module
                // The view model needs six scope entries, resolved in argument order: the two
                // tariff fetchers, tracking, the offer and meter holders, then the mapper. If any
                // is unregistered, the lookup throws and no view model is built.
                EnergyTariffsDetailsViewModel(firstInput.get<FetchAllEnergyTariffs>(),firstInput.get<FetchTariffDays>(),firstInput.get<TariffsDetailsTracking>(),firstInput.get<EnergyOfferHolder>(),firstInput.get<EnergyMeterHolder>(),firstInput.get<TariffsMapper>())
            }
            else -> {
                val module = ViewModelQualifiers.module
                SplashRoute(firstInput.get<ConfigRepository>())
            }
        }
    }
}
