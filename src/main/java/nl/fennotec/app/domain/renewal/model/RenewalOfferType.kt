/*
 * Separates standard offers from custom ones; only custom offers carry an end date.
 */
package nl.fennotec.app.domain.renewal.model

import java.io.Serializable

import org.joda.time.DateTime

sealed interface RenewalOfferType : Serializable {
    data object Standard : RenewalOfferType
    data class Custom(val endDate: DateTime) : RenewalOfferType
}
