/*
 * Builds contract and energy objects for the container, chosen by kind. Kind 0 is a remote
 * contract repository fed by the mobile, all-in-one and energy APIs plus a file store and a
 * contract cache. Kind 1 is a FetchMelreRoDetails use case, and any other kind is a cost-details
 * tracker. Every dependency comes from the passed scope, and params is never read.
 */
package app.di2

import api.AllInOneApi
import api2.MobileApi
import app.energy2.EnergyApi
import config.ConfigRepository
import energy.storage.ContractCache
import functions.Function2
import nl.fennotec.app.data.product.contract.RemoteContractRepository
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.generic.FileStore
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.FetchMelreRoDetails
import nl.fennotec.app.presentation.dashboard.energy.costs.CostDetailsTracking
import org.koin.core.scope.Scope
import parameters.ParametersHolder

// `kind` selects which definition this factory builds.
class ContractFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        // The five arguments are positional, so their order must match RemoteContractRepository's
        // constructor.
        0 ->
            RemoteContractRepository(
                scope.a(null, MobileApi::class, null),
                scope.a(null, AllInOneApi::class, null),
                scope.a(null, EnergyApi::class, null),
                scope.a(null, FileStore::class, null),
                scope.a(null, ContractCache::class, null),
            )
        1 ->
            FetchMelreRoDetails(
                scope.a(null, FetchProducts::class, null),
                scope.a(null, EnergyRepository::class, null),
            )
        else ->
            CostDetailsTracking(
                scope.a(null, ConfigRepository::class, null),
            )
    }
}
