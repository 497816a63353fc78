/*
 * Hosts the banner screen in an activity: Koin supplies the feature toggles and the banner view
 * model lazily, and onCreate passes both to TelnoRaBannerScreen as the activity's Compose content.
 */
package nl.fennotec.app.dashboard.energy.free.banner

import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.free.banner.TelnoRaBannerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TelnoRaBannerActivity : ComposeActivity() {
    private val featureToggles: FeatureToggles by inject()
    private val viewModel: TelnoRaBannerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            TelnoRaBannerScreen(viewModel,featureToggles)
        }
    }
}
