/*
 * Contact person data holder whose properties each carry a @JsonKey matching their name; none is
 * nullable, and birthDate is a Joda DateTime rather than text.
 */
package mobileproduct

import json.JsonKey
import org.joda.time.DateTime

data class MobileProductContactPersonResponse(
    @JsonKey("initials")
    var initials: String,
    @JsonKey("gender")
    var gender: String,
    @JsonKey("infix")
    var infix: String,
    @JsonKey("surname")
    var surname: String,
    @JsonKey("birthDate")
    var birthDate: DateTime,
    @JsonKey("emailAddress")
    var emailAddress: String,
    @JsonKey("phoneNumber")
    var phoneNumber: String,
    @JsonKey("mobileNumber")
    var mobileNumber: String
)
