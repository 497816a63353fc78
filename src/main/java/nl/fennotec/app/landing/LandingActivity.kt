/*
 * Shows the landing UI. onCreate sets the Compose content to NewsScreen with the activity's view
 * model. Each onResume refreshes that model and then notifies the tracker.
 */
package nl.fennotec.app.landing

import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import kotlin.LazyThreadSafetyMode
import landingmodel.LandingTracker
import news.PlaybackSessionViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class LandingActivity : ComposeActivity() {

    /**
     * Resolved from Koin on first access, which is the first onResume, not at construction.
     */
    private val newsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LandingTracker>()
    }

    private val landingViewModel: PlaybackSessionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContent {
            NewsScreen(landingViewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        landingViewModel.refresh()
        newsTracker.onResume()
    }
}
