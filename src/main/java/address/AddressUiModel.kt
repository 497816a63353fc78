/*
 * Wraps an optional address and formats it as one line; price returns that same line, and both are
 * empty strings when there is no address.
 */
package address

import nl.fennotec.app.domain.contactperson.model.Address

/** The address a screen is about, as handed to its UI; null when the offer has no address. */
data class AddressUiModel(
    val address: Address?,
) {
    /** The address on one line, as the renewal header names it: street, house number (with extension), city. */
    val name: String
        get() = address?.run {
            // Example: street Main, number 12, extension A and city X give "Main 12-A, X"; a null
            // or empty extension drops the dash.
            val number = if (houseNumberExtension.isNullOrEmpty()) "$houseNumber" else "$houseNumber-$houseNumberExtension"
            "$streetName $number, $city"
        }.orEmpty()

    /** The cross-sell offer card's header: the address the offer is for, on one line. */
    val price: String
        get() = name
}
