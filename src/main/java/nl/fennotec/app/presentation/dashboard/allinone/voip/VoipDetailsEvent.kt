/*
 * Defines the one-off actions the view model posts: open a link, open the package list, or open a
 * chat bot on a topic.
 */
package nl.fennotec.app.presentation.dashboard.allinone.voip

sealed interface VoipDetailsEvent {

    data class OpenUrl(val url: String) : VoipDetailsEvent

    data object OpenVoipPackages : VoipDetailsEvent

    data class OpenChatBot(
        val topic: String = "Vast_bellen_troubleshooter",
    ) : VoipDetailsEvent
}
