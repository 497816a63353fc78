package nl.fennotec.app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.main.ComposeActivity
import auth.webview.AuthWebViewClient
import auth.webview.AuthWebViewListener
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import uistate.UiState as UIState
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityLoginBinding
import nl.fennotec.app.presentation.deeplink.DeeplinkArgs
import nl.fennotec.app.presentation.login.LoginArgs
import nl.fennotec.app.presentation.login.LoginScreen
import nl.fennotec.app.presentation.login.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.SnackbarHelper

class LoginActivity : ComposeActivity(), AuthWebViewListener {

    private val navigator: LoginNavigator by lazy { LoginNavigator(activity = this) }

    private val viewModel: LoginViewModel by viewModel {
        parametersOf(
            LoginArgs(intent.getSerializableExtra("DEEPLINK_NAVIGATION_ARGS_EXTRA_KEY") as? DeeplinkArgs)
        )
    }

    private val deeplinkTracker: LoginScreen by inject()

    private val ui: ActivityLoginBinding by viewBinding(CreateMethod.INFLATE)

    private val webViewClient: AuthWebViewClient by inject()

    /**
     * Set by the first onPageLoaded call after a load starts, so later calls no longer reset the error/loading view.
     */
    private var stateApplied: Boolean = false

    override fun onPageLoaded() {
        // Only the first onPageLoaded after a load starts switches the overlay to content; later page
        // loads leave an error or retry state visible.
        if (!stateApplied) {
            ui.errorLoading.state = UIState.Content
        }
        stateApplied = true
    }

    override fun onLoadFailed() {
        ui.errorLoading.state = UIState.Error
    }

    override fun onBackPressed() {
        // Navigate to previous page if WebView can go back, finish screen otherwise
        if (ui.webView.canGoBack()) ui.webView.goBack()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        webViewClient.listener = this

        ui.errorLoading.onCloseClick = { finish() }
        ui.errorLoading.onRetryClick = {
            ui.errorLoading.state = UIState.Loading
            stateApplied = false
            ui.webView.reload()
        }
        // JavaScript must stay on for the login page to work; the injected client reports loading,
        // errors and the token back here.
        ui.webView.settings.javaScriptEnabled = true
        ui.webView.webViewClient = webViewClient

        // Each new login URL marks history for clearing, so back presses never return to an older
        // login page.
        viewModel.loginScreenData.observe(this, FunctionObserver { mobileLoginUrl ->
            webViewClient.clearHistoryPending = true
            ui.webView.loadUrl(mobileLoginUrl)
            ui.errorLoading.state = UIState.Loading
            stateApplied = false
        })

        viewModel.loginStateLive.observe(this, FunctionObserver { uiState ->
            when (uiState) {
                is UIState.Content -> ui.errorLoading.post {
                    ui.errorLoading.state = uiState
                }

                is UIState.Error -> {
                    // A failed login shows a snackbar over the content root and leaves the overlay
                    // state unchanged.
                    val view = findViewById<View>(android.R.id.content)!!
                    SnackbarHelper.showErrorSnackbar(view, R.string.login_error).show()
                }

                is UIState.Loading -> ui.errorLoading.post {
                    ui.errorLoading.state = uiState
                }
            }
        })

        // Navigation events go straight to the navigator, which starts the next activity.
        viewModel.loginEventFlow.observe(this, navigator)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen counts again.
        deeplinkTracker.onResume()
    }

    /**
     * Called by the web view client with the token taken from the page; the view model finishes
     * the login.
     */
    override fun onAuthCodeReceived(authCode: String) {
        viewModel.onLoginSucceeded(loginCode = authCode)
    }

    /** The user left the login flow in the web view, so the screen closes. */
    override fun onRedirectCancelled() {
        finish()
    }

    companion object {
        /** Opens the login screen; with [deeplinkArgs] it logs in with the link's token and e-mail. */
        fun getStartIntent(context: Context, deeplinkArgs: DeeplinkArgs?): Intent =
            Intent(context, LoginActivity::class.java).putExtra("DEEPLINK_NAVIGATION_ARGS_EXTRA_KEY", deeplinkArgs)
    }
}
