/*
 * Builds the rows of the energy renewal list from the screen state. A loaded state gives a header,
 * a subtitle and one card per offer, and each card's three buttons pass that card's offer to the
 * matching callback. While loading, the header appears only if earlier data exists, followed by a
 * loading row. The retry callback is only handed to the base controller.
 */
package nl.fennotec.app.renewal.energy.view

import nl.fennotec.app.R
import nl.fennotec.app.EnergyRenewalLoadingModel_
import nl.fennotec.app.EnergyRenewalOfferBindingModel_
import nl.fennotec.app.generic.widget.UIStateTypedEpoxyController
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel
import state.EnergyRenewalState
import renewal.EnergyRenewalHeaderViewModel_
import app.ui.epoxy.SubtitleViewModel

class EnergyRenewalController(
    onRetryClick: () -> Unit,
    private val onTariffsClicked: (EnergyRenewalOfferUIModel) -> Unit,
    private val onCostsClicked: (EnergyRenewalOfferUIModel) -> Unit,
    private val onOfferSelected: (EnergyRenewalOfferUIModel) -> Unit
) :
    UIStateTypedEpoxyController<EnergyRenewalState.Loaded>(onRetryClick) {

    override fun bindData(state: EnergyRenewalState.Loaded?) {
        // A null state adds no rows, so the list stays empty.
        state ?: return
        bindHeader(state)
        state.offers.forEach { offer ->
            add(
                EnergyRenewalOfferBindingModel_()
                    .id(offer.hashCode().toLong())
                    .offer(offer)
                    .onTariffsClick { onTariffsClicked.invoke(offer) }
                    .onCostsClick { onCostsClicked.invoke(offer) }
                    .onSelectClick { onOfferSelected.invoke(offer) }
            )
        }
    }

    /**
     * The header and subtitle are used by both the loaded and loading layouts. Their fixed ids let
     * them stay the same rows when the state changes.
     */
    private fun bindHeader(state: EnergyRenewalState) {
        add(
            EnergyRenewalHeaderViewModel_()
                .id(IdRenewalHeaderView)
                .address(state)
        )

        add(
            SubtitleViewModel()
                .id(IdRenewalSubtitleView)
                .subtitle(R.string.energy_renewal_subtitle)
        )
    }

    /** The costs of [offer], as its offer card's costs button asks for them. */
    fun onCostsClick(offer: EnergyRenewalOfferUIModel) = onCostsClicked(offer)

    override fun bindLoading() {
        // The header is kept during a reload only when data was set before. On the first load,
        // only the loading row is shown.
        currentData?.let { bindHeader(it) }
        add(
            EnergyRenewalLoadingModel_()
                .withLoadingId()
        )
    }

    companion object {
        /**
         * These constant string ids keep the header and subtitle rows apart from the offer rows,
         * whose ids come from hash codes.
         */
        private const val IdRenewalHeaderView = "EnergyRenewalHeaderView"
        private const val IdRenewalSubtitleView = "EnergyRenewalSubTitleView"
    }
}
