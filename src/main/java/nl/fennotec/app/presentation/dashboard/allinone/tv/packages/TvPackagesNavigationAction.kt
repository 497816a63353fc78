/*
 * The only navigation request from the packages screen: opening a web page, by default the
 * channel-package page.
 */
package nl.fennotec.app.presentation.dashboard.allinone.tv.packages

sealed interface TvPackagesNavigationAction {
    data class OpenUrl(
        val url: String = "https://www.provider.example/alles-in-1/tv/zenderpakketten",
    ) : TvPackagesNavigationAction
}
