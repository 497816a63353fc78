/*
 * Supplies tariff-related objects by kind and ignores the injection parameters. Kind 0 gives a
 * MobilePlaceholder with no dependencies, 1 an EnergyTariffHolder over the tariff repository and
 * product observation, and any other value MainDependencies built from the ConfigRepository.
 */
package app.di2

import config.ConfigRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.energy.tariffs.EnergyTariffHolder
import nl.fennotec.app.domain.product.mobile.MobilePlaceholder
import nl.fennotec.app.presentation.main.MainDependencies
import org.koin.core.scope.Scope
import parameters.InjectionParameters
import tariffs.TariffRepository

// Builds one of several definitions, selected by kind.
class TariffDefinitions2(val kind: Int) : (Scope, InjectionParameters) -> Any {

    override fun invoke(s: Scope, p: InjectionParameters): Any = when (kind) {
        0 -> MobilePlaceholder()
        // Kind 1 is the only branch here that needs two scope calls, one for TariffRepository and
        // one for ObserveProducts.
        1 -> EnergyTariffHolder(
            tariffRepository = s.a(null, TariffRepository::class, null),
            observeProducts = s.a(null, ObserveProducts::class, null)
        )

        else -> MainDependencies(configRepository = s.a(null, ConfigRepository::class, null))
    }
}
