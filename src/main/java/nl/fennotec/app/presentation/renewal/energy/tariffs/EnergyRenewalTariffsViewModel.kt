/*
 * Builds the tariff breakdown for one renewal offer as two sections: gas-cost rows with no
 * heading, then electricity-cost rows under the text provider's title. The ViewModel holds the
 * offer state and both text providers. The companion's buildSections reads them, and sections
 * caches the resulting LiveData. In each section one row comes from the standard costs and one
 * from the off-peak costs. Only the off-peak row is built with showContract set to true.
 */
package nl.fennotec.app.presentation.renewal.energy.tariffs

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import nl.fennotec.app.presentation.renewal.energy.buildElectricityCosts
import nl.fennotec.app.presentation.renewal.energy.buildGasCosts
import offerstate.OfferState
import priceprovider.PriceTextProvider
import renewalui.RenewalSection
import textprovider.TextProvider

class EnergyRenewalTariffsViewModel(
    val offerState: OfferState,
    val textProvider: TextProvider,
    val priceTextProvider: PriceTextProvider,
) : ViewModel() {

    companion object {
        /**
         * Emits a single list once the LiveData becomes active. A missing standardCosts or
         * offPeakCosts drops its row through listOfNotNull, so a section can hold zero, one or two
         * rows. For example, with only standardCosts set, each section holds one row built with
         * showContract = false.
         */
        fun buildSections(model: EnergyRenewalTariffsViewModel): LiveData<List<RenewalSection>> = liveData {
            emit(
                listOf(
                    RenewalSection(
                        null, // no heading necessary
                        listOfNotNull(
                            model.offerState.offer.domainModel.standardCosts?.let { standardCosts ->
                                standardCosts.buildGasCosts(
                                    model.textProvider,
                                    model.priceTextProvider,
                                    showContract = false,
                                )
                            },
                            model.offerState.offer.domainModel.offPeakCosts?.let { offPeakCosts ->
                                offPeakCosts.buildGasCosts(
                                    model.textProvider,
                                    model.priceTextProvider,
                                    showContract = true,
                                )
                            },
                        ),
                    ),
                    RenewalSection(
                        model.textProvider.title(),
                        listOfNotNull(
                            model.offerState.offer.domainModel.standardCosts?.let { standardCosts ->
                                standardCosts.buildElectricityCosts(
                                    model.textProvider,
                                    model.priceTextProvider,
                                    showContract = false,
                                )
                            },
                            model.offerState.offer.domainModel.offPeakCosts?.let { offPeakCosts ->
                                offPeakCosts.buildElectricityCosts(
                                    model.textProvider,
                                    model.priceTextProvider,
                                    showContract = true,
                                )
                            },
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Lazy initialisation means every read returns the same LiveData, so observers share one
     * emission instead of building new sections each time.
     */
    val sections: LiveData<List<RenewalSection>> by lazy { buildSections(this) }
}
