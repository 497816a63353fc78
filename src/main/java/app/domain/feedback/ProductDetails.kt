/*
 * Groups a required address with an optional IBAN and an optional collection date.
 */
package app.domain.feedback

import nl.fennotec.app.domain.contactperson.model.Address
import org.joda.time.DateTime

data class ProductDetails(
    val address: Address,
    val iban: String?,
    val collectionDate: DateTime?
)
