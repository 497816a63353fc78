package app.renewal.model

import nl.fennotec.app.domain.renewal.model.RenewalOffer

sealed interface RenewalOption {
    data class AllInOneRenewal(val offer: RenewalOffer.AllInOne): RenewalOption
    /**
     * The newFlow flag travels with the energy offer to choose between flows.
     */
    data class EnergyRenewal(val offer: RenewalOffer.Energy, val newFlow: Boolean): RenewalOption
    data class MobileRenewal(val offer: RenewalOffer.Mobile): RenewalOption
}
