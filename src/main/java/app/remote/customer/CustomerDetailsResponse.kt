package app.remote.customer

import contact.person.CustomerDetails
import json.JsonKey
import nl.fennotec.app.domain.contactperson.model.Gender

/** One customer's personal details, as `GET home/v1/customer/{customerNumber}` returns them. */
data class CustomerDetailsResponse(
    @JsonKey("gender") val gender: String?,
    @JsonKey("initials") val initials: String?,
    @JsonKey("surname") val surname: String?,
    @JsonKey("surnamePrefix") val surnamePrefix: String?,
    @JsonKey("phoneNumber") val phoneNumber: String?,
    @JsonKey("phoneNumberForTexting") val phoneNumberForTexting: String?,
) {
    /** A gender the app doesn't know is left empty. */
    fun toCustomerDetails(): CustomerDetails = CustomerDetails(
        gender = Gender.entries.firstOrNull { it.name.equals(gender, ignoreCase = true) },
        initials = initials,
        surname = surname,
        surnamePrefix = surnamePrefix,
        phoneNumber = phoneNumber,
        phoneNumberForTexting = phoneNumberForTexting,
    )
}

