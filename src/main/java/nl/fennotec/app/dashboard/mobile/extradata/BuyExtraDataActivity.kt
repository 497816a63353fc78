/*
 * Hosts the buy-extra-data screen: it builds the view model with itself as a Koin parameter, shows
 * that view model's Compose screen, and passes order events to a holder that navigates.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import android.os.Bundle
import app.main.ComposeActivity
import com.jalsanix.utility.utils.android.extensions.observeEvent
import compose.setActivityContent
import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BuyExtraDataActivity : ComposeActivity() {
    private val viewModel: BuyExtraDataViewModel by viewModel(
        parameters = { parametersOf(this@BuyExtraDataActivity) },
    )
    private val eventHandler: BuyExtraDataActivityHolder by lazy { BuyExtraDataActivityHolder(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            BuyExtraDataScreen(viewModel = viewModel)
        }
        // This is registered after the content is set. The holder is created lazily, on the first
        // event.
        viewModel.orderEventFlow.observeEvent(this, eventHandler::navigate)
    }
}
