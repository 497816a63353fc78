/*
 * Yields the deeplink view model's landingActions stream when it is first needed. Only kind 1 is
 * accepted; any other kind fails the require with IllegalArgumentException, and each call reads
 * the view model's landingActions property.
 */
package nl.fennotec.app.login

import livedata.EventLiveData
import nl.fennotec.app.presentation.deeplink.DeeplinkLandingAction
import nl.fennotec.app.presentation.deeplink.DeeplinkViewModel

/**
 * The lazy initializer of the deeplink view model's navigation stream: kind 1 hands out the view
 * model's landing actions, which the deeplink landing screen observes to navigate.
 */
class DependencyFactory(
    private val kind: Int,
    private val viewModel: DeeplinkViewModel,
) : () -> EventLiveData<DeeplinkLandingAction> {
    override fun invoke(): EventLiveData<DeeplinkLandingAction> {
        require(kind == 1) { "Unknown dependency kind $kind" }
        return viewModel.landingActions
    }
}
