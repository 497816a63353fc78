/*
 * Hosts the extra credit purchase screen. It draws the screen from a lazily created view model and
 * sends that view model's navigation events to a navigation handler.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import android.os.Bundle
import app.main.ComposeActivity
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel
import compose.setActivityContent

class BuyExtraCreditActivity : ComposeActivity() {

    /**
     * The view model is created on first use with no locking, so it must first be touched from one
     * thread. Its parameters are built from the launch intent.
     */
    private val viewModel: BuyExtraCreditViewModel by lazy(LazyThreadSafetyMode.NONE, BuyExtraCreditActivityViewModelInit(this, ExtraCreditProvider(0, this)))

    private val navigationHandler by lazy(NavigationHandlerFactory(0, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            BuyExtraCreditScreen(viewModel)
        }
        // Connects the events only after the content is set. The handler is cast to its concrete
        // type because its factory returns Any?.
        com.jalsanix.utility.utils.android.extensions.b_2.c(viewModel.navigationEvents, this, (navigationHandler as BuyExtraCreditNavigation)::navigate)
    }

}
