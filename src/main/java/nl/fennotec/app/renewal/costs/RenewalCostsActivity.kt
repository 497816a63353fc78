/*
 * Shows the cost sections of a renewal offer and starts its purchase through
 * RenewalCostsViewModel. The activity reads the offer from its intent and builds the controller
 * with it, then observes several LiveData streams. Sections feed the controller, and the loading
 * flag switches the purchase option, button and title. The purchase state drives progress and
 * error snackbars and whether the button is enabled. A product type event opens
 * RenewalSuccessActivity, and clicks on the purchase button go straight to the view model.
 */
package nl.fennotec.app.renewal.costs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityEnergyRenewalCostsBinding
import nl.fennotec.app.presentation.renewal.costs.RenewalCostsViewModel
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import nl.fennotec.app.renewal.costs.view.RenewalCostsController
import nl.fennotec.app.renewal.success.RenewalSuccessActivity
import uistate.UiState as UIState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.SnackbarHelper
import ui.ToolbarRecyclerSync

/**
 * Shows the cost breakdown of a renewal offer and lets the user purchase it.
 */
class RenewalCostsActivity : ComposeActivity() {

    private val ui by viewBinding<ActivityEnergyRenewalCostsBinding>(CreateMethod.INFLATE)
    private var loadingSnackbar: Snackbar? = null
    /**
     * The activity itself is passed to the view model factory as a parameter.
     */
    internal val viewModel by viewModel<RenewalCostsViewModel> { parametersOf(this) }

    /**
     * The extra is read again on each access. From API 33 the typed overload is used, and older
     * versions cast instead. A missing extra, or one of another type, throws
     * IllegalArgumentException.
     */
    private val offerArg
        get() = intent
            .let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializableExtra("OFFER_KEY", RenewalCostsOfferArg::class.java)
                } else {
                    it.getSerializableExtra("OFFER_KEY") as? RenewalCostsOfferArg
                }
            }
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Because the controller is lazy, the intent is read only when it is first used, at
     * setController in onCreate, so a bad intent fails there.
     */
    private val controller: RenewalCostsController by lazy {
        RenewalCostsController(
            onTermsChecked = viewModel::onTermsChecked,
            offerArg = offerArg
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        ui.run {
            toolbar.onCloseClick = { onBackPressed() }
            ToolbarRecyclerSync.sync(toolbar, content)
            content.apply {
                setController(controller)
                itemAnimator = null // don't animate view holder changes
            }
            purchase.setOnClickListener {
                viewModel.onPurchaseClicked()
            }
        }

        // Each emitted sections value rebuilds the controller's list.
        viewModel.sections.observe(this, controller::setData)
        // The purchase button, purchase option and title all follow the purchasing flag together.
        viewModel.loadingView.observe(this) {
            // True shows the purchase option and button with the costs title; false hides them and
            // shows the price construction title.
            controller.showPurchaseOption = it
            ui.purchase.isVisible = it
            ui.toolbar.setText(
                if (it) {
                    R.string.renewal_costs_title
                } else {
                    R.string.renewal_price_construction_title
                }
            )
        }
        // Each emitted product type starts the success screen with that type under
        // PRODUCT_TYPE_KEY.
        viewModel.productTypeEventView.observe(this) {
            Intent(this, RenewalSuccessActivity::class.java)
                .putExtra("PRODUCT_TYPE_KEY", it)
                .run(::startActivity)
        }
        viewModel.purchasingView.observe(this) {
            ui.purchase.isEnabled = it
        }
        viewModel.purchaseStateView.observe(this) {
            // The button first follows purchasingView and is disabled while it has no value yet. A
            // Loading state then forces it off.
            ui.purchase.isEnabled = viewModel.purchasingView.value ?: false
            when (it) {
                is UIState.Error -> {
                    SnackbarHelper.showErrorSnackbar(
                        view = ui.root,
                        message = R.string.generic_error_title,
                        onActionClick = {}
                    ).show()
                }
                is UIState.Content -> {
                    // This dismisses the progress snackbar stored by an earlier Loading state, if
                    // one exists.
                    loadingSnackbar?.dismiss()
                }
                is UIState.Loading -> {
                    // The snackbar is kept so that a later Content state can dismiss it. A new
                    // Loading state replaces the stored reference.
                    loadingSnackbar = SnackbarHelper.showProgressSnackbar(
                        view = ui.root,
                        messageId = R.string.renewal_loading
                    )
                    ui.purchase.isEnabled = false
                }
            }
        }
    }

    companion object
}
