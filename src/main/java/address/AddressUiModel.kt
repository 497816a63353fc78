package address

import nl.fennotec.app.domain.contactperson.model.Address

/** The address a screen is about, as handed to its UI; null when the offer has no address. */
data class AddressUiModel(
    val address: Address?,
)
