/*
 * Shows an all-in-one renewal offer screen: a list controller renders state from the view model,
 * and the user's retry and offer picks go back to it. onCreate attaches the controller, then
 * subscribes to three view model streams: list data, controller state and navigation actions.
 */
package nl.fennotec.app.renewal.allinone

import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.fennotec.app.databinding.ActivityAllInOneRenewalBinding
import nl.fennotec.app.more.invoice.InvoiceArgumentsSupplier
import nl.fennotec.app.presentation.renewal.allinone.AllInOneRenewalEvent as AllInOneRenewalNavigationAction
import nl.fennotec.app.presentation.renewal.allinone.AllInOneRenewalViewModel
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import nl.fennotec.app.renewal.costs.RenewalCostsActivity
import nl.fennotec.app.renewal.allinone.view.AllInOneRenewalController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.ToolbarRecyclerSync as syncToolbarWithRecycler

class AllInOneRenewalActivity: ComposeActivity() {

    private val ui: ActivityAllInOneRenewalBinding by viewBinding(CreateMethod.INFLATE)

    private val viewModel: AllInOneRenewalViewModel by viewModel(
        parameters = InvoiceArgumentsSupplier(1, this)
    )

    /**
     * The bound references resolve the view model when the controller is first built, in onCreate.
     */
    private val controller by lazy {
        AllInOneRenewalController(
            viewModel::onRetryClicked,
            viewModel::onOfferSelected
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)

        // Attached before the observers below subscribe, so the first delivered state reaches a
        // controller the list already uses.
        ui.content.setController(controller)
        ui.toolbar.onCloseClick = { onBackPressed() }
        syncToolbarWithRecycler(ui.toolbar, ui.content)

        viewModel.lazyState.observe(this) {
            controller.setData(it)
        }

        viewModel.events.observe(this) {
            // The events stream sets the controller's state, apart from the list data set above.
            controller.state = it
        }

        viewModel.actions.observe(this) {
            // Only OpenPurchaseRenewal is handled; any other action does nothing.
            when (it) {
                is AllInOneRenewalNavigationAction.OpenPurchaseRenewal -> {
                    val intent = Intent(this, RenewalCostsActivity::class.java)
                    // Marks the cost screen as purchasing a renewal and passes the chosen offer
                    // wrapped as an all-in-one argument.
                    intent.putExtra("IS_PURCHASING_RENEWAL_KEY", true)
                    intent.putExtra("OFFER_KEY", RenewalCostsOfferArg.AllInOne(it.offer))
                    this.startActivity(intent)
                }
            }
        }
    }

    companion object
}
