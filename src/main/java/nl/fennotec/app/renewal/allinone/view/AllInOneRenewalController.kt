/*
 * Builds an Epoxy list from a loaded all-in-one renewal state: a header and subtitle, then one
 * model per offer. During loading it adds the header again from the current data, if there is any,
 * followed by a loading model. Clicking an offer passes that offer to the onOfferSelected
 * callback.
 */
package nl.fennotec.app.renewal.allinone.view

import nl.fennotec.app.AllInOneRenewalLoadingModel_
import nl.fennotec.app.AllInOneRenewalOfferModel_
import nl.fennotec.app.R
import nl.fennotec.app.generic.widget.UIStateTypedEpoxyController
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel
import epoxy.SubtitleViewModel_
import state.AllInOneRenewalState as EnergyRenewalState
import renewal.EnergyRenewalHeaderViewModel_ as RenewalHeaderModel

/**
 * Shows the renewal header followed by the all-in-one renewal offers.
 */
class AllInOneRenewalController(
    onRetryClick: () -> Unit,
    private val onOfferSelected: (AllInOneRenewalOfferUIModel) -> Unit,
) : UIStateTypedEpoxyController<EnergyRenewalState.Loaded>(onRetryClick) {

    override fun bindData(data: EnergyRenewalState.Loaded?) {
        // When there is no data, nothing is added and the list is empty.
        data ?: return

        bindHeader(state = data)

        // Index parity picks the mirroring: index 0 gets margin bias 0 and discount bias 1, index
        // 1 gets 1 and 0, index 2 matches index 0, and so on.
        data.offers.forEachIndexed { index, offer ->
            // consecutive offers are laid out mirrored
            add(
                AllInOneRenewalOfferModel_()
                    .id(offer.hashCode())
                    .setOfferAndPrepare(offer)
                    .setMarginHorizontalBias(if (index % 2 == 0) 0F else 1F)
                    .setDiscountHorizontalBias(if (index % 2 == 0) 1F else 0F)
                    .setOnSelectClick { onOfferSelected.invoke(offer) }
            )
        }
    }

    /**
     * Fixed string ids keep the header and subtitle models the same across rebuilds, so Epoxy
     * updates them instead of replacing them.
     */
    private fun bindHeader(state: EnergyRenewalState) {
        add(
            RenewalHeaderModel()
                .id(IdRenewalHeaderView)
                .address(state)
        )

        add(
            SubtitleViewModel_()
                .id(IdRenewalSubtitleView)
                .subtitle(R.string.energy_renewal_subtitle)
        )
    }

    override fun bindLoading() {
        // The header appears only when data is already present; otherwise the loading model is the
        // only item.
        getCurrentData()?.run {
            bindHeader(state = this)
        }
        add(
            AllInOneRenewalLoadingModel_()
                .withLoadingId()
        )
    }

    companion object {
        private const val IdRenewalHeaderView = "AllInOneRenewalHeaderView"
        private const val IdRenewalSubtitleView = "AllInOneRenewalSubtitleView"
    }
}
