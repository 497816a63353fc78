/*
 * Shows the payment status screen for one transaction, whose id comes from the launching intent
 * and goes to the view model as its parameter.
 */
package nl.fennotec.app.dashboard.mobile.paymentstatus

import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.presentation.dashboard.mobile.paymentstatus.PaymentStatusViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentStatusActivity : ComposeActivity() {

    private val viewModel: PaymentStatusViewModel by viewModel {
        // The extra is required: without it, !! throws when the view model is first accessed.
        val id = intent.getStringExtra(TRANSACTION_ID_EXTRA)!!
        parametersOf(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            PaymentStatusScreen(
                viewModel = viewModel,
                onBack = onBackPressedDispatcher::onBackPressed
            )
        }
    }

    companion object {
        const val TRANSACTION_ID_EXTRA = "TRANSACTION_ID"
    }
}
