/*
 * Screen actions for the all-in-one renewal view; its sole case carries the offer chosen for
 * purchase.
 */
package nl.fennotec.app.presentation.renewal.allinone

import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel

sealed class AllInOneRenewalEvent {

    data class OpenPurchaseRenewal(val offer: AllInOneRenewalOfferUIModel) : AllInOneRenewalEvent()
}
