/*
 * Routes a WebView's navigation and failures to a DeeplinkNavigator listener. Main-frame load and
 * HTTP errors close with an error, and the autologin URL becomes a deeplink carrying its token and
 * email. Hosts outside the list open externally. While the listener is null, these cases are still
 * intercepted but nothing happens.
 */
package webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class LinkWebViewClient : WebViewClient() {

    companion object {
        @JvmField
        val trustedHosts = listOf(
            "links.brand-one.example",
            "link.brand-two.example",
            "link.brand-three.example"
        )
    }

    var listener: DeeplinkNavigator? = null

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        val errorString = error.description?.toString()
        Logger.instance.log("Received error on: $errorString ${request.url}")
        // Only a main-frame failure closes the view; failed subresources go to the default
        // handling.
        if (request.isForMainFrame) {
            listener?.closeWithError()
        } else {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        response: WebResourceResponse
    ) {
        Logger.instance.log("Received HTTP error on:${response.reasonPhrase} ${request.url}")
        if (request.isForMainFrame) {
            listener?.closeWithError()
        } else {
            super.onReceivedHttpError(view, request, response)
        }
    }


    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url ?: return super.shouldOverrideUrlLoading(view, request)
        val queryUrl = url.toString()
        // Plain prefix match on the whole URL; returning true keeps the WebView from loading the
        // page itself.
        return if (queryUrl.startsWith("https://portal.brand-home.example/autologin")) {
            listener?.handleDeeplink(
                uri = url,
                token = url.getQueryParameter("token"),
                email =  url.getQueryParameter("email")
            )
            true
        } else {
            val currentHost = url.host.orEmpty()
            // A host is trusted if it equals a listed host or is a subdomain of one, ignoring
            // case: a.links.brand-one.example passes, xlinks.brand-one.example fails because of
            // the leading dot.
            val isUrlTrusted = trustedHosts.any { trustedHost ->
                currentHost.equals(trustedHost, ignoreCase = true) ||
                    currentHost.endsWith(".$trustedHost", ignoreCase = true)
            }
            if (!isUrlTrusted) {
                listener?.openUrlExternally(url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
