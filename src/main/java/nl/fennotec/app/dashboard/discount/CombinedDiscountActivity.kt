/*
 * Shows the combined discount screen. onCreate sets the inflated binding as the content view,
 * wires both close buttons and the offers controller, and then observes the view model. One-shot
 * events close the screen or open a URL. Offer lists go to the controller. The discount state
 * fills the amount and summary texts, and the loading state swaps the summary for its placeholder.
 * The view model stays public because the close listeners reach it through the activity.
 */
package nl.fennotec.app.dashboard.discount

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.k_2
import androidx.compose.runtime.snapshots.a_2
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalsanix.utility.utils.android.extensions.observeEvent
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityCombinedDiscountBinding
import nl.fennotec.app.presentation.dashboard.discount.CombiDiscountScreen
import nl.fennotec.app.presentation.dashboard.discount.CombinedDiscountViewModel
import nl.fennotec.app.presentation.dashboard.discount.DiscountAction
import nl.fennotec.app.dashboard.discount.view.CrossSellOffersController
import uistate.UiState as UIState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CombinedDiscountActivity : ComposeActivity() {

    private val analyticsTracker: CombiDiscountScreen by inject()
    /**
     * INFLATE makes the binding build its own view tree, which onCreate then sets as the content
     * view.
     */
    val ui by viewBinding<ActivityCombinedDiscountBinding>(CreateMethod.INFLATE)
    val viewModel by viewModel<CombinedDiscountViewModel>()
    /**
     * The controller is built on first use, and it sends offer clicks straight to the view model
     * handler.
     */
    private val controller: CrossSellOffersController by lazy {
        CrossSellOffersController().apply {
            onOfferClicked = viewModel::onOfferClicked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        with(ui) {
            // Both close buttons send Close to the view model instead of finishing the screen
            // directly.
            headerClose.setOnClickListener(CloseClickListener(this@CombinedDiscountActivity))
            toolbarClose.setOnClickListener(CloseClickListener(this@CombinedDiscountActivity))
            offers.setController(controller)
        }

        // Each event is consumed once, and a null result means it was already handled, so nothing
        // happens.
        viewModel.events.observeEvent(this) { event ->
            when (val action = event?.consume()) {
                null -> Unit
                is DiscountAction.Close -> onBackPressed()
                is DiscountAction.OpenUrl -> k_2.s(this@CombinedDiscountActivity, action.url)
            }
        }
        // Each new offer list replaces the controller's data.
        viewModel.offers.observe(this, controller::setData)
        viewModel.state.observe(this) { discount ->
            with(ui) {
                // The same total discount text fills both the large header value and the toolbar
                // value.
                val amountText = discount.totalDiscount.text
                combinedDiscountValue.text = discount.totalDiscount.text
                valueToolbar.text = amountText
                // No discount shows a fixed body; otherwise the amount is inserted into the
                // positive text with bold and yellow highlight spans.
                if (discount.showNoDiscount) {
                    summaryBody.setText(R.string.combined_discount_summary_body_negative)
                } else {
                    a0_2.q(
                        summaryBody,
                        R.string.combined_discount_summary_body_positive,
                        discount.totalDiscount.text,
                        a_2.m(
                            StyleSpan(Typeface.BOLD),
                            BackgroundColorSpan(getColor(R.color.primary_yellow))
                        )
                    )
                }
            }
        }

        // While loading, the value, title and summary are hidden but keep their space, and the
        // placeholder is shown. Any other state reverses this and removes the placeholder from the
        // layout.
        viewModel.loadingStateFlow.observe(this) { loadingState ->
            with(ui) {
                combinedDiscountValue.visibility = if (loadingState == UIState.Loading) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                combinedDiscountTitle.visibility = if (loadingState == UIState.Loading) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                summaryBodyLoading.visibility = if (loadingState == UIState.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                summaryBody.visibility =
                    if (loadingState == UIState.Loading) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen analytics fire on every resume, including returns to this screen.
        analyticsTracker.onResume()
    }

    companion object
}
