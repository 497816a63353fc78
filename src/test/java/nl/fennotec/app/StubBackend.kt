package nl.fennotec.app

import accountdata.AccountDataSource
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.config.Backend
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The stand-in backend of a test class, started with its data file before the class's first app
 * starts (the app builds its API clients while it starts), with the backend setting pointed at it.
 */
object StubBackend {
    lateinit var server: StubServer
    private var setting: String? = null

    fun start() {
        server = StubServer.start()
        setting = System.setProperty(Backend.PROPERTY, server.baseUrl())
    }

    fun stop() {
        server.stop()
        System.setProperty(Backend.PROPERTY, setting.orEmpty())
    }

    /** The stand-in's customer data, which its requests read and change, for a test to change. */
    val data: JsonObject
        get() = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server) as JsonObject

    /** The stand-in's content (its Contentful space), for a test class to change before the app syncs it. */
    val content: JsonObject
        get() = StubServer::class.java.getDeclaredField("content").apply { isAccessible = true }.get(server) as JsonObject
}

/**
 * Logs the app in at the stand-in login server as the login screen does: the code that the
 * authorize page redirects with, exchanged with the login request's PKCE verifier.
 */
fun logInAtStubBackend() = runBlocking {
    val account = GlobalContext.get().get<AccountDataSource>()
    val request = account.createLoginRequest()
    val connection = URL(request.url).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    val code = Uri.parse(connection.getHeaderField("Location")).getQueryParameter("code")!!
    account.performLogin(request, code)
}

/** Runs the main looper until [done] holds, while the app's network calls answer on their threads. */
fun idleMainUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        resumeLostFrame()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Robolectric's WebView loads no pages: this does what the login page does in the WebView. It
 * opens the URL the WebView was asked to load at the login server, and hands the redirect that
 * the server answers to the WebView's client, as the WebView does before following it.
 */
fun WebView.followLoginPage() {
    val connection = URL(shadowOf(this).lastLoadedUrl).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    val location = connection.getHeaderField("Location") ?: error("no redirect: ${connection.responseCode}")
    connection.disconnect()
    followRedirect(Uri.parse(location))
}

/** Hands a navigation to [uri] to the WebView's client, as the WebView does before loading it. */
fun WebView.followRedirect(uri: Uri) {
    shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, NavigationRequest(uri))
}

private class NavigationRequest(private val uri: Uri) : WebResourceRequest {
    override fun getUrl(): Uri = uri
    override fun isForMainFrame(): Boolean = true
    override fun isRedirect(): Boolean = true
    override fun hasGesture(): Boolean = false
    override fun getMethod(): String = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
