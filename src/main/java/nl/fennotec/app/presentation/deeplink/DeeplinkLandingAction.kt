/*
 * Outcomes of a deeplink landing: continue to the dashboard or to login with the deeplink's
 * arguments, open a URL externally, or close with an error.
 */
package nl.fennotec.app.presentation.deeplink

import java.io.Serializable

sealed interface DeeplinkLandingAction : Serializable {
    data class OpenLandingAndDashboard(val args: DeeplinkArgs) : DeeplinkLandingAction
    data class OpenLandingAndLogin(val args: DeeplinkArgs) : DeeplinkLandingAction
    data class OpenUrlExternally(val url: String) : DeeplinkLandingAction
    object CloseWithError : DeeplinkLandingAction
}
