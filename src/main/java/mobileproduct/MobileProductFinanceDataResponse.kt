/*
 * Payment data holder with @JsonKey-tagged properties; none may be null, and nextIncassoDate is a
 * Joda DateTime.
 */
package mobileproduct

import json.JsonKey
import org.joda.time.DateTime

data class MobileProductFinanceDataResponse(
    @JsonKey("iban")
    var iban: String,
    @JsonKey("paymentMethod")
    var paymentMethod: String,
    @JsonKey("nextIncassoDate")
    var nextIncassoDate: DateTime
)
