/*
 * Serves as a Koin definition factory that returns a new secure data store, feedback identifier
 * fetcher or news playback view model, picked by index. Every argument is resolved by type from
 * the scope p1, and p2 is never read.
 */
package app.di2

import news.PlaybackSessionViewModel
import nl.fennotec.app.data.product.storage.SecureActiveProductDataStore
import nl.fennotec.app.domain.product.FetchFeedbackIdentifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one Koin definition, chosen by index.
class StorageFeedbackNewsDefinitions(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any =
        when (index) {
            0 ->
                with(p1) {
                    // The store receives both a clearable registry and secure storage, each
                    // resolved from the scope.
                    SecureActiveProductDataStore(
                        clearableRegistry = get(),
                        secureStorage = get(),
                    )
                }

            1 ->
                with(p1) {
                    FetchFeedbackIdentifier(
                        productRepository = get(),
                        productDetailsSource = get(),
                    )
                }

            else ->
                with(p1) {
                    // Any index other than 0 or 1, including a negative one, builds this view
                    // model.
                    PlaybackSessionViewModel(newsSource = get())
                }
        }
}
