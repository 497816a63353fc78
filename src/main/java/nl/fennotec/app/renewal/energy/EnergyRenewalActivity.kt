/*
 * Hosts the energy renewal offer screen. It inflates the view binding, puts a list controller on
 * the content view and feeds the view model's sections and load state into that controller. The
 * controller gets view model method references, so taps such as retry, tariffs, costs or choosing
 * an offer go straight to the view model. The view model's events come back through
 * performNavigation, which turns each action into an Intent and starts the tariffs screen or the
 * costs screen.
 */
package nl.fennotec.app.renewal.energy

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.fennotec.app.databinding.ActivityEnergyRenewalBinding
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import nl.fennotec.app.presentation.renewal.energy.EnergyRenewalOfferAction as EnergyRenewalNavigationAction
import nl.fennotec.app.presentation.renewal.energy.EnergyRenewalViewModel
import nl.fennotec.app.renewal.costs.RenewalCostsActivity
import nl.fennotec.app.renewal.energy.tariffs.EnergyRenewalTariffsActivity
import nl.fennotec.app.renewal.energy.view.EnergyRenewalController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.ToolbarRecyclerSync.sync

class EnergyRenewalActivity : ComposeActivity() {

    private val ui by viewBinding<ActivityEnergyRenewalBinding>(CreateMethod.INFLATE)
    /**
     * The view model is built with the intent extras as Koin parameters, so it reads its input
     * from what started this activity.
     */
    private val viewModel by viewModel<EnergyRenewalViewModel>(parameters = { parametersOf(intent.extras) })

    /**
     * Lazy because createController reads viewModel, which needs the intent; it is first used in
     * onCreate, once both exist.
     */
    private val controller by lazy { createController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)

        ui.content.setController(controller)
        ui.toolbar.onCloseClick = ::onBackPressed

        sync(ui.toolbar, ui.content)

        // Each emitted section list replaces the controller's data, and each load state is written
        // straight to controller.state.
        viewModel.offerSections.observe(this, Observer(controller::setData))
        viewModel.loadState.observe(this, Observer { controller.state = it })
        viewModel.events.observe(this, Observer(::performNavigation))
    }

    private fun performNavigation(action: EnergyRenewalNavigationAction) {
        val intent = when (action) {
            is EnergyRenewalNavigationAction.OpenTariffs -> {
                Intent(this, EnergyRenewalTariffsActivity::class.java).apply {
                    putExtra("OFFER_KEY", action.offer)
                }
            }
            is EnergyRenewalNavigationAction.OpenCosts, is EnergyRenewalNavigationAction.OpenPurchaseRenewal -> {
                // Costs and purchase-renewal actions open the same costs screen; only this flag
                // tells them apart, for example true for OpenPurchaseRenewal.
                val isPurchasing = action is EnergyRenewalNavigationAction.OpenPurchaseRenewal
                // The else branch cannot be reached, because the outer branch matches only these
                // two action types.
                val offer = when (action) {
                    is EnergyRenewalNavigationAction.OpenCosts -> action.offer
                    is EnergyRenewalNavigationAction.OpenPurchaseRenewal -> action.offer
                    else -> throw NoWhenBranchMatchedException()
                }

                Intent(this, RenewalCostsActivity::class.java).apply {
                    putExtra("IS_PURCHASING_RENEWAL_KEY", isPurchasing)
                    // The offer is wrapped as RenewalCostsOfferArg.Energy, the argument type that
                    // RenewalCostsController takes.
                    putExtra("OFFER_KEY", RenewalCostsOfferArg.Energy(offer))
                }
            }
        }

        startActivity(intent)
    }

    companion object {
        /**
         * The four method references are passed by position, so their order must match
         * EnergyRenewalController's constructor parameters.
         */
        internal fun createController(activity: EnergyRenewalActivity): EnergyRenewalController = activity.run {
            EnergyRenewalController(
                viewModel::onRetryClicked,
                viewModel::onTariffsClicked,
                viewModel::onCostsClicked,
                viewModel::onOfferSelected,
            )
        }
    }
}
