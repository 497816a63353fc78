/*
 * Serves as a Koin definition factory that builds one of four objects, picked by index, resolving
 * every constructor argument by type from the scope p1. The parameters holder is never read.
 * Indexes 0, 1 and 2 map to the first three types, and every other index maps to the presenter
 * holder.
 */
package app.di2

import allinone.confirm.compose.AllInOneConfirmStrings
import nl.fennotec.app.data.product.energy.CachedMetaEnergyRepository
import nl.fennotec.app.domain.product.energy.EnergyUsageHolder
import nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterPresenterHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by index.
class ContextEnergyDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            0 ->
                with(p1) {
                    AllInOneConfirmStrings(get())
                }

            1 ->
                with(p1) {
                    // The remote source, the cache and the preferences each need a matching
                    // definition in the scope, or Koin cannot build the repository.
                    CachedMetaEnergyRepository(
                        remoteSource = get(),
                        cache = get(),
                        preferences = get(),
                    )
                }

            2 ->
                with(p1) {
                    EnergyUsageHolder(
                        get(),
                    )
                }

            else ->
                with(p1) {
                    // This is reached for index 3 and for every other value outside 0 to 2.
                    ForecasterPresenterHolder(
                        get(),
                    )
                }
        }
}
