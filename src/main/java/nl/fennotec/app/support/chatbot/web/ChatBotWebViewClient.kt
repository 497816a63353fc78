/*
 * Reports the outcome of chat bot page loads through three callbacks. hasError is cleared when a
 * page starts and set by any resource error or a main-frame HTTP error. onPageFinished calls
 * onPageLoaded only if no error has occurred since that start, so a failed load reports just the
 * error.
 */
package nl.fennotec.app.support.chatbot.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class ChatBotWebViewClient(
    private val onPageLoaded: () -> Unit,
    private val onErrorEncountered: () -> Unit,
    private val onUrlClicked: (String?) -> Unit,
) : WebViewClient() {
    private var hasError = false

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (!hasError) {
            onPageLoaded()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = false
    }

    /**
     * This path fires for any failed request and marks the page failed, unlike the HTTP path
     * below.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val urlRequest = request.url
        Logger.log("Received ChatBot WebView error on: ${error.description} $urlRequest")
        hasError = true

        onErrorEncountered()
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        response: WebResourceResponse,
    ) {
        val error = response.reasonPhrase
        Logger.log("Received ChatBot WebView HTTP error on:$error ${request.url}")
        // HTTP errors from subframes or subresources are only logged and passed to the default
        // handling.
        if (request.isForMainFrame) {
            hasError = true
            onErrorEncountered()
        } else {
            super.onReceivedHttpError(view, request, response)
        }
    }

    // Every navigation is handed to the app instead of being loaded in the web view.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val urlRequest = request?.url

        onUrlClicked(urlRequest?.toString())
        // Returning true stops the WebView from loading the URL itself.
        return true
    }
}
