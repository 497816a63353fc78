/*
 * Hosts the TV packages Compose screen and wires it to its view model, an injected analytics
 * tracker and two fragment result listeners. onCreate registers the confirm and cancel/dismiss
 * listeners before setting content. Those listeners reach analyticsTracker and viewModel through
 * this activity. navigator and eventHandler are built lazily, once per activity instance, when the
 * content first reads them.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.main.ComposeActivity
import compose.ComposeHelpers
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TvPackagesActivity : ComposeActivity() {

    /**
     * This is internal so the result listeners can log events with it.
     */
    internal val analyticsTracker: TvPackagesAllInOneScreen by inject()

    private val navigator: TvPackagesContext by lazy {
        // TvPackagesDependencyLambda's kind 0 (its other kinds build energy-insight and discount
        // values, which are not in the build).
        TvPackagesContext(this)
    }

    private val eventHandler: TvPackagesActivityHolder by lazy {
        // EventHandlerProviderLambda's kind 0.
        TvPackagesActivityHolder(this)
    }

    internal val viewModel: TvPackagesViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this activity as lifecycle owner, results are delivered only while it is at least
        // started, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            "onConfirm",
            this,
            ConfirmResultListener(this)
        )
        supportFragmentManager.setFragmentResultListener(
            "onCancelDismiss",
            this,
            CancelResultListener(this)
        )

        ComposeHelpers.setActivityContent(this) {
            TvPackagesScreen(viewModel, navigator, eventHandler, Modifier.fillMaxSize())
        }
    }

    override fun onResume() {
        // The screen is tracked on every resume, including returns from other activities.
        analyticsTracker.trackScreen()
        super.onResume()
    }

    companion object {

        const val requestCode = 0

        /** Opens the TV channel packages. */
        fun start(context: Context) = context.startActivity(Intent(context, TvPackagesActivity::class.java))
    }
}
