package state

import address.AddressUiModel
import nl.fennotec.app.presentation.renewal.allinone.model.AllInOneRenewalOfferUIModel

/** The All-in-1 renewal list's state: the header's address and, once loaded, the offers. */
sealed class AllInOneRenewalState : EnergyRenewalState.AllInOne() {
    /** The All-in-1 renewal's address and its offers. */
    data class Loaded(
        override val address: AddressUiModel,
        val offers: List<AllInOneRenewalOfferUIModel>,
    ) : AllInOneRenewalState()
}
