/*
 * Closed set of renewal choices, each wrapping its matching RenewalOffer subtype, so a when over
 * it must handle all three, and only Energy carries a newFlow flag.
 */
package app.renewal.model

import nl.fennotec.app.domain.renewal.model.RenewalOffer

sealed interface RenewalOption {
    data class AllInOne(val offer: RenewalOffer.AllInOne): RenewalOption
    data class Energy(val offer: RenewalOffer.Energy, val newFlow: Boolean): RenewalOption
    data class Mobile(val offer: RenewalOffer.Mobile): RenewalOption
}
