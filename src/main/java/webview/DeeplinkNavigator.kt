/*
 * Callback contract for the outcomes of following a link in a web view client.
 */
package webview

import android.net.Uri

/**
 * Where [LinkWebViewClient] hands what it meets while following a tracked link: an autologin link
 * with its token and e-mail, a link outside the trusted hosts, or a page that failed to load.
 */
interface DeeplinkNavigator {
    /**
     * Both token and email are nullable, so implementations must handle their absence.
     */
    fun handleDeeplink(uri: Uri, token: String?, email: String?)

    fun openUrlExternally(uri: Uri)

    fun closeWithError()
}
