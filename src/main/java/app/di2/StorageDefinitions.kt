/*
 * Supplies storage and VoIP objects by kind. Kind 0 gives a ProductListCache with the
 * ClearableRegistry, 1 an EnergyStorageSource, 2 a VoipPackagesAllInOneEmpty, and any other value
 * a VoipAllInOneScreen using the ConfigRepository.
 */
package app.di2

import config.ConfigRepository
import metrics.EnergyStorageSource
import nl.fennotec.app.data.product.storage.ProductListCache
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneEmpty
import org.koin.core.scope.Scope
import parameters.InjectionParameters
import registry.ClearableRegistry
import source.EnergyMetricsSource

// Builds one of several definitions, selected by kind.
class StorageDefinitions(val kind: Int) : (Scope, InjectionParameters) -> Any {

    override fun invoke(s: Scope, p: InjectionParameters): Any = when (kind) {
        0 -> ProductListCache(clearableRegistry = s.a(null, ClearableRegistry::class, null))
        1 -> EnergyStorageSource(energyApi = s.a(null, EnergyMetricsSource::class, null))
        // Kind 2 needs no dependencies. ContractDefinitions asks the scope for a
        // VoipPackagesAllInOneEmpty when it builds the VoIP packages view model.
        2 -> VoipPackagesAllInOneEmpty()
        else -> VoipAllInOneScreen(configRepository = s.a(null, ConfigRepository::class, null))
    }
}
