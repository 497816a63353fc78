/*
 * Splits renewal list states into sealed energy and All-in-1 branches, and makes every state
 * expose the address the header shows.
 */
package state

import address.AddressUiModel
import nl.fennotec.app.presentation.renewal.energy.model.EnergyRenewalOfferUIModel

/**
 * What a renewal screen shows in its list: the header with the address being renewed (read by the
 * renewal header view, which words its body for an energy or an All-in-1 renewal), and the offers
 * once they are loaded.
 */
sealed class EnergyRenewalState {
    /**
     * Every subclass must supply it, so the header can read it without knowing which branch holds
     * the state.
     */
    abstract val address: AddressUiModel

    /** An energy contract's renewal. */
    sealed class Energy : EnergyRenewalState()

    /** An All-in-1 service account's renewal. */
    sealed class AllInOne : EnergyRenewalState()

    /** The energy renewal's address and its offers. */
    data class Loaded(
        override val address: AddressUiModel,
        val offers: List<EnergyRenewalOfferUIModel>,
    ) : Energy()
}
