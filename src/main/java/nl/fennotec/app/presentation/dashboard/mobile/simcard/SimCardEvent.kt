/*
 * One-off actions that the SIM card view model sends to its screen.
 */
package nl.fennotec.app.presentation.dashboard.mobile.simcard

sealed interface SimCardEvent {
    data class OpenUrl(val url: String) : SimCardEvent
    data object Close : SimCardEvent
}
