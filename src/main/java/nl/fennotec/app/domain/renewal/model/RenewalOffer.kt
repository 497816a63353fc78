/*
 * Models the three kinds of renewal offer as a sealed hierarchy, so a `when` over them can be
 * exhaustive.
 */
package nl.fennotec.app.domain.renewal.model

import java.io.Serializable

import nl.fennotec.app.domain.contactperson.model.Address

sealed interface RenewalOffer : Serializable {
    data class Energy(val address: Address, val type: RenewalOfferType) : RenewalOffer
    data class AllInOne(val address: Address) : RenewalOffer
    data class Mobile(val phoneNumber: String) : RenewalOffer
}
