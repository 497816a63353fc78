/*
 * Models the offer state: a custom offer with an end date, the standard offer, or none available.
 */
package offers

import org.joda.time.DateTime

sealed interface Offer {

    data class CustomOffer(val endDate: DateTime) : Offer

    data object StandardOffer : Offer

    data object NotAvailable : Offer {
        override fun toString(): String {
            return "NotAvailable"
        }
    }
}
