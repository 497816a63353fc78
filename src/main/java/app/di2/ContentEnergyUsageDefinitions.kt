/*
 * Serves as a Koin definition factory. invoke returns a new instance of one of four types, picked
 * by index. Each constructor argument comes from the scope p1 through get(), which infers its type
 * from the constructor parameter, and the parameters holder p2 is never read.
 */
package app.di2

import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.generic.content.ContentPageTrackerImpl
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageComparisonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remoteconfig.RemoteConfigValues

// Builds one Koin definition, chosen by index.
class ContentEnergyUsageDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            // Index 0 builds the tracker with no arguments, so it never touches the scope.
            0 -> ContentPageTrackerImpl()
            1 ->
                with(p1) {
                    RemoteConfigValues(
                        config = get(),
                    )
                }

            2 ->
                with(p1) {
                    EnergyOfferHolder(
                        get(),
                    )
                }

            else ->
                with(p1) {
                    // Any index other than 0, 1 or 2, including a negative one, builds this
                    // mapper.
                    UsageComparisonMapper(
                        labels = get(),
                    )
                }
        }
}
