package auth.webview

/** Receives what happens in the login web view, as reported by AuthWebViewClient. */
interface AuthWebViewListener {
    /** A page finished loading without a main-frame error. */
    fun onPageLoaded()

    /** The main frame failed to load. */
    fun onLoadFailed()

    /** The login redirect came back with this authorization code. */
    fun onAuthCodeReceived(authCode: String)

    /** The user left the login flow. */
    fun onRedirectCancelled()
}
