/*
 * Gathers the customer's product identifiers in a coroutine launched on each call and publishes
 * them as a map in the view model's feedbackState. The returned flow is built from that same
 * state, so it picks up the map once the fetch finishes.
 */
package nl.fennotec.app.presentation.feedback

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import com.jalsanix.utility.utils.android.extensions.launchCatching
import tx.a_2

class FeedbackIdentifiersCollector(val viewModel: FeedbackViewModel) : () -> StateFlow<Map<String, Any>?> {
    override fun invoke(): StateFlow<Map<String, Any>?> {
        s1_2.k(viewModel).launchCatching(a_2.a::c) {
            val feedbackIdentifiers = viewModel.feedbackIdentifierProvider.fetchFeedbackIdentifier()
            // Only non-null identifiers become entries, so a customer with just an energy product
            // gets a one-key map. The whole previous value of feedbackState is replaced.
            viewModel.feedbackState.value = buildMap {
                feedbackIdentifiers.energyId?.let {
                    put("EnergyProductCustomerId", it)
                }
                feedbackIdentifiers.mobileId?.let {
                    put("MobileProductCustomerId", it)
                }
                feedbackIdentifiers.allInOneId?.let {
                    put("AllInOneProductCustomerId", it)
                }
                feedbackIdentifiers.contactPersonNumber?.let {
                    put("ContactPersonNumber", it)
                }
            }
        }
        // Returns at once, before the launched fetch completes, so collectors first see whatever
        // feedbackState held before this call.
        return r1_2.c(viewModel.feedbackState)
    }
}
