/*
 * Holds what the contact person details screen shows: salutation gender, an editable name,
 * initials, surname, phone numbers, email and three enabled flags.
 */
package app.contactperson

import nl.fennotec.app.domain.contactperson.model.Gender

data class ContactPersonDetailsUIModel(
    val genderSalutation: Gender?,
    val name: EditableContactPersonFieldUIModel,
    val initials: String?,
    val surname: String?,
    val phoneNumberUIModel: PhoneNumberInformationUIModel?,
    val email: String,
    val energyEnabled: Boolean,
    val allInOneEnabled: Boolean,
    val mobileEnabled: Boolean
)
