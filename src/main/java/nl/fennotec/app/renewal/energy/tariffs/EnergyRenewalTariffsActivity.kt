/*
 * Shows the tariff sections of one energy renewal offer. The offer comes in the intent under
 * OFFER_KEY and is wrapped in OfferParams as the view model's parameter. The view model's sections
 * LiveData is passed to the sections controller, which is bound to the content list.
 */
package nl.fennotec.app.renewal.energy.tariffs

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import app.main.ComposeActivity

import params.OfferParams

import ui.ToolbarRecyclerSync

import nl.fennotec.app.databinding.ActivityEnergyRenewalTariffsBinding
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel
import nl.fennotec.app.presentation.renewal.energy.tariffs.EnergyRenewalTariffsViewModel
import nl.fennotec.app.renewal.view.RenewalSectionsController

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EnergyRenewalTariffsActivity : ComposeActivity() {
    private val ui: ActivityEnergyRenewalTariffsBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * The provider returns a lambda, so the intent extra is read only when the view model is first
     * created, not when the activity is constructed.
     */
    private val viewModel by viewModel<EnergyRenewalTariffsViewModel>(parameters = offerParamsProvider())

    /**
     * One lazily created controller is shared: onCreate attaches it to the list, and the sections
     * observer feeds it data.
     */
    private val sectionsController by lazy { RenewalSectionsController() }

    // The offer passed in the intent is handed to the view model as its parameter
    private fun offerParamsProvider() = {
        parametersOf(OfferParams(intent.getSerializableExtra(OFFER_KEY) as EnergyRenewalOfferUIModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate inflates the layout the first time ui is read, and the later view
        // setup uses that same inflated tree.
        setContentView(ui.root)
        with(ui) {
            ToolbarRecyclerSync.sync(toolbar, content)
            toolbar.setOnCloseClick {
                onBackPressed()
            }
            content.setController(sectionsController)
            // With the item animator removed, new section data replaces the rows without change
            // animations.
            content.itemAnimator = null
        }
        // Each emission replaces the controller's whole data set. Observing with the activity as
        // owner stops updates once the activity is destroyed.
        viewModel.sections.observe(this) { data ->
            sectionsController.setData(data)
        }
    }

    companion object {
        /**
         * Callers must put the offer under this key, and its value must cast to
         * EnergyRenewalOfferUIModel.
         */
        const val OFFER_KEY = "OFFER_KEY"
    }
}
