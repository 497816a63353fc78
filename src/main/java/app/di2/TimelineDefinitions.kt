/*
 * Serves as a Koin definition factory that returns a new cache, contract source or timeline view
 * model, picked by index. Every argument is resolved by type from the scope p1, and p2 is never
 * read.
 */
package app.di2

import cache.PreferenceBackedCache
import nl.fennotec.app.domain.product.contract.ContractSource
import nl.fennotec.app.presentation.timeline.TimelineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by index.
class TimelineDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            0 ->
                with(p1) {
                    PreferenceBackedCache(get())
                }

            1 ->
                with(p1) {
                    ContractSource(get())
                }

            else ->
                with(p1) {
                    // Any index other than 0 or 1 builds the view model, whose three named
                    // arguments each need a definition in the scope.
                    TimelineViewModel(
                        getTimeline = get(),
                        markTimelineItemAsReadUseCase = get(),
                        feature = get(),
                    )
                }
        }
}
