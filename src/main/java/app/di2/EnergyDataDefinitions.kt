/*
 * Registers Koin definitions for the energy tariff repository, which combines the energy API with
 * a DayRepository cache, and for greeting, energy state and forecaster helpers. Every entry is a
 * factory, so each lookup builds a fresh object, and any shared state can only come through the
 * dependencies each one receives.
 */
package app.di2

import android.content.Context
import app.energy2.EnergyApi
import app.greeting.AndroidGreetingProvider
import app.repository.DayRepository
import nl.fennotec.app.data.product.energy.CachedEnergyTariffsRepository
import nl.fennotec.app.domain.product.energy.EnergyProductHolder
import nl.fennotec.app.domain.product.energy.EnergyStateHolder
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterDependencies
import org.koin.dsl.module

// ============================================================================
// Energy data definitions
// ============================================================================

val providerGraphQLModuleEnergyData = module {
    factory<CachedEnergyTariffsRepository> {
            CachedEnergyTariffsRepository(
                api = get<EnergyApi>(),
                cache = get<DayRepository>(),
            )
        }
}

val appModuleEnergyData = module {
    // Context is resolved from the container, so Koin start-up must have registered one before
    // this provider is requested.
    factory<AndroidGreetingProvider> { AndroidGreetingProvider(get<Context>()) }
    factory<EnergyStateHolder> { EnergyStateHolder(get<EnergyProductHolder>()) }
    factory<ForecasterDependencies> {
            ForecasterDependencies(
                get<EnergyChartItemsBuilder>(),
            )
        }
}
