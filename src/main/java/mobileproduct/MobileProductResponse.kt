/*
 * One product record nesting the contact, address and finance holders; the key subscriptionID
 * feeds subscriptionId, and only msisdnDisplayString, subscriptionStatus and residentialAddress
 * accept null.
 */
package mobileproduct

import json.JsonKey

data class MobileProductResponse(
    @JsonKey("subscriptionID")
    var subscriptionId: String,
    @JsonKey("msisdnDisplayString")
    val msisdnDisplayString: String?,
    @JsonKey("subscriptionStatus")
    var subscriptionStatus: String?,
    @JsonKey("contactPerson")
    var contactPerson: MobileProductContactPersonResponse,
    @JsonKey("residentialAddress")
    val residentialAddress: MobileProductAddressResponse?,
    @JsonKey("financeData")
    var financeData: MobileProductFinanceDataResponse
)
