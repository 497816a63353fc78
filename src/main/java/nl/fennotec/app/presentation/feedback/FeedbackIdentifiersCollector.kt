package nl.fennotec.app.presentation.feedback

import androidx.compose.runtime.State
import androidx.compose.runtime.r1_2
import androidx.compose.runtime.s1_2
import com.jalsanix.utility.utils.android.extensions.launchCatching
import tx.a_2

/**
 * Returns the view model's feedback state at once and fills it asynchronously, so callers first
 * see the previous value and then the map once identifiers arrive.
 */
class FeedbackIdentifiersCollector(val viewModel: FeedbackViewModel) : () -> State<Map<String, String>> {
    override fun invoke(): State<Map<String, String>> {
        s1_2.k(viewModel).launchCatching(a_2.a::c) {
            val feedbackIdentifiers = viewModel.feedbackIdentifierProvider.fetchFeedbackIdentifier()
            // Only non-null identifiers become entries, so the map is empty when none are known.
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
        return r1_2.c(viewModel.feedbackState)
    }
}
