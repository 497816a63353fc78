/*
 * Hosts the chat bot page in a WebView with JavaScript and DOM storage enabled, and exposes itself
 * to page scripts as SeamlyBridge. The page reads the current data through getData and sends
 * session data back through setData, which forwards it to onChatBotSessionUpdated. In the other
 * direction, assigning chatBotUiModel runs scripts for the data, contact person and topic. Page,
 * error and link events go to a ChatBotWebViewClient, and file choosing goes to
 * FileChooserChromeClient with the given launcher.
 */
package nl.fennotec.app.support.chatbot.web

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import nl.fennotec.app.R
import nl.fennotec.app.presentation.support.chatbot.ChatBotRoute
import nl.fennotec.app.support.chatbot.FileUploadLauncher
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import uimodel.ChatBotUiModel
import java.net.URLEncoder

class ChatBotWebView(
    context: Context,
    onDataReceived: (String?) -> Unit,
    onPageLoaded: () -> Unit,
    onPageErrorEncountered: () -> Unit,
    fileUploadLauncher: FileUploadLauncher,
    private val onChatBotSessionUpdated: (String) -> Unit,
) : WebView(context), KoinComponent {
    private val tracker: ChatBotRoute by inject()
    /**
     * The provider builds the client on first access, which happens in init. Its link callback is
     * onDataReceived, so clicked URLs arrive there.
     */
    private val chatBotWebViewClient by
        lazy(ChatBotWebViewClientProvider(onPageLoaded, onPageErrorEncountered, onDataReceived))
    private val chatBotChromeClient by lazy { FileChooserChromeClient(fileUploadLauncher) }

    // Only the parts that differ from the previous model are pushed to the page.
    var chatBotUiModel: ChatBotUiModel? = null
        set(value) {
            // The data string is inserted as a raw script expression, so it must already be valid
            // JavaScript. A null or unchanged value sends nothing.
            value?.data
                ?.takeUnless { it == field?.data }
                ?.run { evaluateJavascript("window.seamlyBridgeData=$this", null) }

            value?.contactPerson
                ?.takeUnless { it == field?.contactPerson }
                ?.run {
                    // The token is URL-encoded rather than JS-escaped; a null token becomes the
                    // text null before encoding.
                    val encodeToken = URLEncoder.encode(value?.token.toString(), "UTF-8")

                    val script =
                        """
            window.seamly.push({
                action: 'setVariables',
                args: {
                    personalisation: {
                        context: {
                            hasBE: $hasEnergyCustomerProducts,
                            hasBM: $hasMobileCustomerProducts,
                            hasBA: $hasAllInOneCustomerProducts,
                        },
                        values: {
                            firstName: '${name.escapeForJsString()}',
                            emailAddress: null,
                            contactPersonNumber: '${number.escapeForJsString()}',
                            token: '$encodeToken',
                        },
                    },
                },
            })
            
        """
                            .trimIndent()

                    evaluateJavascript(script, null)
                }

            value?.topic
                ?.takeUnless { it == field?.topic }
                ?.run {
                    // The fallback message shown by the page is read from the generic_error_body
                    // string resource.
                    val script =
                        """
            window.seamly.push({
                action: 'setTopic',
                args: {
                    name: '$this',
                    fallbackMessage: '${context.getString(R.string.generic_error_body)}',
                    userTriggered: false
                },
        }) 
        """
                            .trimIndent()

                    evaluateJavascript(script, null)
                }

            // The field is stored only after all three comparisons, so each check above compares
            // against the previous model.
            field = value
        }

    var isReady = true

    init {
        webViewClient = chatBotWebViewClient
        webChromeClient = chatBotChromeClient
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Only methods marked @JavascriptInterface, here getData and setData, can be called from
        // the page.
        addJavascriptInterface(this, "SeamlyBridge")
    }

    /** JavaScript interop method called by the chat bot page to obtain initial app data. */
    @JavascriptInterface fun getData(): String = chatBotUiModel?.data ?: "{}"

    /** JavaScript interop method called by the chat bot page to hand app data back. */
    @JavascriptInterface
    fun setData(data: String) {
        onChatBotSessionUpdated(data)
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)

        // A view is tracked every time a child view is added, not once per page.
        tracker.trackView()
    }

    /** Escapes a value for use inside a single-quoted JavaScript string literal. */
    private fun Any?.escapeForJsString(): String =
        "$this"
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
