/*
 * Address data holder; every property carries a @JsonKey of its own name, and only postalCode
 * accepts null.
 */
package mobileproduct

import json.JsonKey

data class MobileProductAddressResponse(
    @JsonKey("street")
    var street: String,
    @JsonKey("houseNumber")
    var houseNumber: Int,
    @JsonKey("houseUnit")
    var houseUnit: String,
    @JsonKey("postalCode")
    var postalCode: String?,
    @JsonKey("city")
    var city: String
)
