/*
 * Composes SimCardContent for the given details, wiring the four click callbacks to view model
 * handlers, and skips when the details are unchanged.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.runtime.Composer
import cu.SimCardDetailsUiModel as SimCardDetails
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardViewModel

internal class SimCardContentLambda(
    private val viewModel: SimCardViewModel
) : (SimCardDetails, Composer, Int) -> Unit {
    override fun invoke(simCardDetails: SimCardDetails, composer: Composer, changed: Int) {
        // Mark whether the details changed when the caller left it undecided
        val allChanged = when (changed and 0b1110 == 0) {
            true -> changed or if (composer.changed(simCardDetails)) 0b100 else 0b10
            false -> changed
        }
        // For example, changed 0b10000 with equal details gives 0b10010, which skips; changed
        // details give 0b10100, which fails the test and recomposes.
        if ((allChanged and 0b1011011) == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The last flags shift the details bits 1 to 3 up to bits 13 to 15 and drop the rest,
            // so 0b10 becomes 0b10000000000000.
            SimCardContent(
                viewModel::onMaskToggleClicked,
                viewModel::onActivateNewSimCardClicked,
                viewModel::onRequestNewSimCardClicked,
                viewModel::onRequestNewPhoneNumberClicked,
                simCardDetails,
                null,
                composer,
                allChanged shl 12 and 0b1110000000000000,
                32
            )
        }
    }
}
