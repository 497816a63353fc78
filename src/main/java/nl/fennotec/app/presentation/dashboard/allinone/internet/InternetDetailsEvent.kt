/*
 * One-shot actions the internet details view model asks its screen to carry out.
 */
package nl.fennotec.app.presentation.dashboard.allinone.internet

sealed interface InternetDetailsEvent {
    data class OpenChatBot(val topic: String? = "Troubleshooter_internet_werkt_niet") : InternetDetailsEvent
    data class OpenUrl(val url: String) : InternetDetailsEvent
}
