/*
 * Pushes the captured switch settings onto an existing BTSwitchView each time it is invoked.
 */
package nl.fennotec.app.generic.compose.composable

import nl.fennotec.app.generic.widget.BTSwitchView

class BTSwitchStateUpdater(private val loadingIsEnabled: Boolean, private val checked: Boolean, private val loading: Boolean): (BTSwitchView) -> Unit {
    override fun invoke(view: BTSwitchView) {
        val result = view

        result.setLoadingIsEnabled(loadingIsEnabled)
        result.setChecked(checked)
        // Only two states are reachable here: LOADING when loading is true, otherwise ENABLED.
        result.state = if (loading) {
            BTSwitchView.State.LOADING
        } else {
            BTSwitchView.State.ENABLED
        }
    }
}
