/*
 * Registers Koin factories for tariff and bill holders and the tariff chart builder, each built
 * fresh on every lookup.
 */
package app.di2

import app.energy.EnergyProductSource
import app.tariff.TariffHolder
import nl.fennotec.app.domain.product.energy.EnergyBillHolder
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffChartBuilder
import org.koin.dsl.module

// ============================================================================
// Tariff definitions
// ============================================================================

val appModuleTariff = module {
    factory<TariffHolder> { TariffHolder() }
    factory<EnergyBillHolder> {
            EnergyBillHolder(
                energyProductRepository = get<EnergyProductSource>(),
            )
        }
    // Takes the EnergyChartItemsBuilder from the container, the same type ForecasterDependencies
    // receives, so a change to its definition affects both.
    factory<TariffChartBuilder> {
            TariffChartBuilder(
                chartBuilder = get<EnergyChartItemsBuilder>(),
            )
        }
}
