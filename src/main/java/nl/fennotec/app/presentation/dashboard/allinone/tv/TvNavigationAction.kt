/*
 * Closed set of navigation targets: the TV packages screen, a given URL, or a chat bot.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv

sealed interface TvNavigationAction {
    data object OpenTvPackages : TvNavigationAction
    data class OpenUrl(val url: String) : TvNavigationAction

    /**
     * Omitting the topic gives a fixed default.
     */
    data class OpenChatBot(val topic: String = "Troubleshooter_problemen_met_tv") : TvNavigationAction
}
