/*
 * Lists the actions an energy renewal offer can trigger. Each action carries its offer, so the
 * handler needs no separate lookup.
 */
package nl.fennotec.app.presentation.renewal.energy

import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel

sealed class EnergyRenewalOfferAction {
    data class OpenTariffs(val offer: EnergyRenewalOfferUIModel) : EnergyRenewalOfferAction()
    data class OpenCosts(val offer: EnergyRenewalOfferUIModel) : EnergyRenewalOfferAction()
    data class OpenPurchaseRenewal(val offer: EnergyRenewalOfferUIModel) : EnergyRenewalOfferAction()
}
