/*
 * Holds personal and phone data; every field is nullable, so callers must handle absence.
 */
package contact.person

import nl.fennotec.app.domain.contactperson.model.Gender

data class CustomerDetails(
    val gender: Gender?,
    val initials: String?,
    val surname: String?,
    val surnamePrefix: String?,
    val phoneNumber: String?,
    val phoneNumberForTexting: String?,
)
