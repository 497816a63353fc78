/*
 * Opens the content bottom sheet for the usage details FAQ by sending an action with that page key
 * on the event channel.
 */
package nl.fennotec.app.dashboard.energy.usage

import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageAction
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel

private class OnFaqClicked(
    private val receiver: EnergyUsageDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.eventChannel.send(EnergyUsageAction.OpenContentPageBottomSheet("usage_details_faq"))
    }
}
