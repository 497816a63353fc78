/*
 * Turns an incoming link into in-app navigation. A link under the configured base URL is handled
 * directly: its path picks a destination, its query supplies product ids, and the view model gets
 * that destination together with the link's token and email. Any other link is loaded in a WebView
 * whose client calls back into this activity as its DeeplinkNavigator, so those links end up in
 * the same three handler methods. Every outcome comes back from the view model as a landing
 * action, observed in onCreate and carried out by performNavigation. lastPath is shared by direct
 * and WebView-driven calls, so each path is acted on once.
 */
package nl.fennotec.app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalsanix.utility.utils.android.extensions.showSnackbar
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityDeeplinkLandingBinding
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.ProductIdentifier
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.login.LoginActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.presentation.deeplink.DeeplinkDestination
import nl.fennotec.app.presentation.deeplink.DeeplinkLandingAction
import nl.fennotec.app.presentation.deeplink.DeeplinkViewModel
import nl.fennotec.app.splash.SplashVideoPlayer
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import webview.DeeplinkNavigator
import webview.LinkWebViewClient

class DeeplinkLandingActivity : ComposeActivity(), DeeplinkNavigator {

    private val ui: ActivityDeeplinkLandingBinding by viewBinding(CreateMethod.INFLATE)

    private val viewModel: DeeplinkViewModel by viewModel()

    private val splashController by lazy {
        SplashVideoPlayer(
            context = this,
            playerView = ui.videoPlayer,
            onPlaybackFinishedFunction = { }
        )
    }

    private val webClient: LinkWebViewClient by lazy {
        LinkWebViewClient()
    }

    // Path of the last handled deeplink, used to skip repeated calls for the same path
    private var lastPath: String? = null

    private val deeplinkBaseUrl: String by lazy {
        val uriBuilder = Uri.Builder().apply {
            scheme(getString(R.string.app_link_scheme))
            authority(getString(R.string.app_link_host))
            appendPath(getString(R.string.app_link_base_prefix))
        }
        uriBuilder.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(ui.root)
        splashController.start()

        webClient.listener = this

        // Null when the intent has no data or its URL does not start with the base URL; either
        // case takes the WebView branch.
        val deeplinkUrl = intent?.data?.toString()?.takeIf { url -> url.startsWith(deeplinkBaseUrl) }
        if (deeplinkUrl != null) {
            val uri = Uri.parse(deeplinkUrl)
            // Missing token or email query parameters reach the view model as null.
            handleDeeplink(
                uri = uri,
                token = uri.getQueryParameter("token"),
                email = uri.getQueryParameter("email"),
            )
        } else {
            // With no intent data at all, nothing is loaded and the activity posts CloseWithError
            // instead.
            ui.webView.apply {
                settings.javaScriptEnabled = true
                webViewClient = this@DeeplinkLandingActivity.webClient
                (intent?.data?.toString())?.let { url ->
                    loadUrl(url)
                } ?: closeWithError()
            }
        }

        // The observer is registered after the first dispatch and is bound to this activity's
        // lifecycle, so actions posted in onCreate are carried out once it becomes active.
        viewModel.lazyDependency.value.observe(this, ::performNavigation)
    }

    override fun handleDeeplink(uri: Uri, token: String?, email: String?) {
        // When neither value is set yet, both are null and the call returns at once, so a link
        // without a path is never handled.
        if (lastPath == uri.path) return
        lastPath = uri.path
        // Each branch matches the exact path string from resources, and any path not listed is
        // opened externally rather than dropped.
        when (uri.path) {
            getString(R.string.path_login_redirect) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Dashboard(null, null),
            )

            getString(R.string.path_energy) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Dashboard(
                    productType = ProductType.Energy,
                    productIdentifier = uri.getQueryParameter("contract_id")?.let {
                        // A product identifier is built only when contract_id is present;
                        // relation_id is optional and stays null if absent, in which case the
                        // dashboard gets no specific product.
                        ProductIdentifier(it, customerProductNumber = uri.getQueryParameter("relation_id"))
                    },
                ),
            )

            // Both monthly-amount paths share this branch, and without contract_id the request
            // falls back to a Dashboard destination carrying ProductType.Energy instead of the
            // edit screen.
            getString(R.string.path_energy_monthly_amount),
            getString(R.string.path_energy_monthly_amount_manager) -> viewModel.handleDeeplink(
                token,
                email,
                uri.getQueryParameter("contract_id")?.let { contractId ->
                    DeeplinkDestination.EditMonthlyAmount(
                        ProductIdentifier(
                            productId = contractId,
                            customerProductNumber = uri.getQueryParameter("relation_id")
                        )
                    )
                } ?: DeeplinkDestination.Dashboard(null, ProductType.Energy)
            )

            // Unlike the dashboard branch, invoices and contracts build their identifier from
            // contract_id alone and ignore relation_id.
            getString(R.string.path_energy_invoices) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Invoices(
                    productType = ProductType.Energy,
                    productIdentifier = uri.getQueryParameter("contract_id")?.let {
                        ProductIdentifier(it)
                    },
                ),
            )

            getString(R.string.path_energy_contracts) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Contracts(
                    productType = ProductType.Energy,
                    productIdentifier = uri.getQueryParameter("contract_id")?.let {
                        ProductIdentifier(it)
                    },
                ),
            )

            getString(R.string.path_mobile) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Dashboard(
                    productType = ProductType.Mobile,
                    productIdentifier = uri.getQueryParameter("contract_id")?.let {
                        ProductIdentifier(it, customerProductNumber = uri.getQueryParameter("relation_id"))
                    },
                ),
            )

            // Mobile invoices and SIM links take their id from account_id, not contract_id.
            getString(R.string.path_mobile_invoices) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Invoices(
                    productType = ProductType.Mobile,
                    productIdentifier = uri.getQueryParameter("account_id")?.let {
                        ProductIdentifier(it)
                    },
                ),
            )

            // Sim carries no product type, only the optional account identifier.
            getString(R.string.path_mobile_sim) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Sim(
                    productIdentifier = uri.getQueryParameter("account_id")?.let {
                        ProductIdentifier(it)
                    }
                ),
            )

            getString(R.string.path_ai1) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Dashboard(
                    productType = ProductType.AllInOne,
                    productIdentifier = uri.getQueryParameter("contract_id")?.let {
                        ProductIdentifier(it, customerProductNumber = uri.getQueryParameter("relation_id"))
                    },
                ),
            )

            // All-in-one invoices and contracts read service_account, while the all-in-one
            // dashboard reads contract_id and relation_id.
            getString(R.string.path_ai1_invoices) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Invoices(
                    productType = ProductType.AllInOne,
                    productIdentifier = uri.getQueryParameter("service_account")?.let {
                        ProductIdentifier(it)
                    },
                ),
            )

            getString(R.string.path_ai1_contracts) -> viewModel.handleDeeplink(
                token,
                email,
                DeeplinkDestination.Contracts(
                    productType = ProductType.AllInOne,
                    productIdentifier = uri.getQueryParameter("service_account")?.let {
                        ProductIdentifier(it)
                    },
                ),
            )

            else -> viewModel.landingActions.postValue(
                DeeplinkLandingAction.OpenUrlExternally(url = uri.toString())
            )
        }
    }

    /**
     * Posts the same action as an unmatched deeplink path, so both reach the browser through
     * performNavigation.
     */
    override fun openUrlExternally(uri: Uri) {
        viewModel.landingActions.postValue(DeeplinkLandingAction.OpenUrlExternally(uri.toString()))
    }

    /**
     * Used both for missing intent data in onCreate and by the WebView client through the
     * navigator interface.
     */
    override fun closeWithError() {
        viewModel.landingActions.postValue(DeeplinkLandingAction.CloseWithError)
    }

    /**
     * Runs every landing action on the observer. The two stack-building branches launch the
     * activities they add, in order.
     */
    private fun performNavigation(action: DeeplinkLandingAction) {
        when (action) {
            is DeeplinkLandingAction.OpenLandingAndLogin -> {
                // Landing sits below login, so backing out of login returns to the landing screen.
                // The deeplink args go only to the login intent.
                TaskStackBuilder.create(this)
                    .addNextIntent(Intent(this, LandingActivity::class.java))
                    .addNextIntentWithParentStack(
                        LoginActivity.getStartIntent(
                            context = this,
                            deeplinkArgs = action.args,
                        )
                    )
                    .startActivities()
            }

            is DeeplinkLandingAction.OpenLandingAndDashboard -> {
                // The main screen is created with null args beneath login, and the deeplink args
                // again travel with the login intent. addNextIntentWithParentStack may also insert
                // any parent activities declared for login.
                TaskStackBuilder.create(this)
                    .addNextIntent(
                        MainActivity.createIntent(
                            context = this,
                            args = null,
                        )
                    )
                    .addNextIntentWithParentStack(
                        LoginActivity.getStartIntent(
                            context = this,
                            deeplinkArgs = action.args,
                        )
                    )
                    .startActivities()
            }

            is DeeplinkLandingAction.OpenUrlExternally -> {
                // Hands the URL to whatever app handles ACTION_VIEW for it; this activity stays
                // open afterwards.
                Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(action.url))
                    .run(this::startActivity)
            }

            is DeeplinkLandingAction.CloseWithError -> {
                // The snackbar is shown on this activity just before finish closes it.
                showSnackbar(R.string.deeplink_processing_error)
                finish()
            }
        }
    }

    companion object {
        /** The activity's delegated properties, in declaration order, for the lambdas that build them. */
        @JvmField
        val DELEGATED_PROPERTIES: Array<KProperty<Any>> = arrayOf(
            DeeplinkLandingActivity::ui,
            DeeplinkLandingActivity::viewModel,
            DeeplinkLandingActivity::splashController,
            DeeplinkLandingActivity::webClient,
            DeeplinkLandingActivity::deeplinkBaseUrl,
        )
    }
}
