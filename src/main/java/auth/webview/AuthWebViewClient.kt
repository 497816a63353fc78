/*
 * Follows a WebView sign-in flow: it reports page loads and main-frame failures to a listener and
 * catches two kinds of redirect. hasError is reset when a page starts, set by a main-frame error
 * and checked when the page finishes, so onPageLoaded fires only for pages that loaded without
 * such an error. A URL that starts with the configured authToken hands its code query parameter to
 * the listener and clears cookies. A URL that starts with refreshToken reports a cancellation.
 * Setting clearHistoryPending before a load wipes the back history when the next page finishes.
 */
package auth.webview

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import nl.fennotec.app.data.authorisation.AuthorisationCredentials
import tx.Logger

class AuthWebViewClient(
    private val authConfig: AuthorisationCredentials,
) : WebViewClient() {

    /**
     * A one-shot flag that the next onPageFinished uses up.
     */
    var clearHistoryPending = false
    private var hasError: Boolean = false
    var listener: AuthWebViewListener? = null

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // Clear any history items after the page has loaded.
        if (clearHistoryPending) {
            view.clearHistory()
            clearHistoryPending = false
        }

        if (!hasError) {
            listener?.onPageLoaded()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        hasError = false
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        Logger.log("Received error on: ${error.description?.toString()} ${request.url}")
        // Only main-frame failures count; failed subresources such as images fall through to the
        // default handling.
        if (request.isForMainFrame) {
            hasError = true
            listener?.onLoadFailed()
        } else {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        response: WebResourceResponse,
    ) {
        Logger.log("Received HTTP error on:${response.reasonPhrase} ${request.url}")
        if (request.isForMainFrame) {
            hasError = true
            listener?.onLoadFailed()
        } else {
            super.onReceivedHttpError(view, request, response)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

        // A request with no URL gets the default handling.
        val url = request.url?.toString()
            ?: return super.shouldOverrideUrlLoading(view, request)

        return when {
            // Prefix match; a redirect ending in ?code=abc, for example, passes "abc" to the
            // listener.
            url.startsWith(authConfig.authToken) -> {
                // Extract the authCode on `redirectUrl`, sending it to the listener
                val authCode = request.url.let { redirectUri ->
                    redirectUri.getQueryParameter("code")
                }
                // With no code parameter nothing is reported, but the navigation is still consumed
                // and cookies are cleared.
                if (authCode != null) {
                    listener?.onAuthCodeReceived(authCode = authCode)
                }
                // Removal runs asynchronously, and the empty callback ignores its result.
                CookieManager.getInstance().removeAllCookies { }
                // The navigation is handled here, so the WebView doesn't load it.
                true
            }

            // Checked only when the authToken prefix does not match; this URL is not loaded
            // either.
            url.startsWith(authConfig.refreshToken) -> {
                listener?.onRedirectCancelled()

                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
}
