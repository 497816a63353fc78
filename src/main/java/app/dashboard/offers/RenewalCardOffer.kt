/*
 * Wraps domain renewal offers as dashboard offers, with one subclass for each renewal kind. The
 * all-in-one and energy variants format their address into two display lines when they are
 * constructed. The first line is the house number with an optional extension, and the second is
 * the zip code split after four characters.
 */
package app.dashboard.offers

import nl.fennotec.app.domain.renewal.model.RenewalOffer

sealed class RenewalCardOffer : DashboardOffer() {
    data class AllInOneRenewal(
        val offer: RenewalOffer.AllInOne,
    ) : RenewalCardOffer() {
        val addressLine1: String
        val addressLine2: String

        init {
            offer.address.run {
                // An extension is joined with a hyphen, so 12 and A give 12-A. A null or empty
                // extension gives just 12.
                addressLine1 =
                    if (houseNumberExtension.isNullOrEmpty()) {
                        houseNumber.toString()
                    } else {
                        "$houseNumber-$houseNumberExtension"
                    }

                // Splits after the fourth character, so 1234AB gives 1234 AB. A code of four or
                // fewer characters ends with a trailing space.
                val zipFirst = zipCode.take(4)
                val zipSecond = zipCode.drop(4)
                addressLine2 = "$zipFirst $zipSecond"
            }
        }
    }

    data class EnergyRenewal(
        val offer: RenewalOffer.Energy,
        val offerType: OfferEndDate,
        val newFlow: Boolean,
    ) : RenewalCardOffer() {
        val addressLine1: String
        val addressLine2: String

        init {
            offer.address.run {
                addressLine1 =
                    if (houseNumberExtension.isNullOrEmpty()) {
                        houseNumber.toString()
                    } else {
                        "$houseNumber-$houseNumberExtension"
                    }

                val zipFirst = zipCode.take(4)
                val zipSecond = zipCode.drop(4)
                addressLine2 = "$zipFirst $zipSecond"
            }
        }
    }

    data class MobileRenewal(
        val offer: RenewalOffer.Mobile,
    ) : RenewalCardOffer()
}
