/*
 * Holds the JSON fields of an inactive dashboard: customer and service account ids, expected start
 * and end dates, and optional DSL details.
 */
package app.dashboard4

import json.JsonKey
import org.joda.time.LocalDate

data class AllInOneInactiveDashboardResponse(
    @JsonKey("customerId") val customerId: String,
    @JsonKey("serviceAccountId") val serviceAccountId: String,
    @JsonKey("expectedEndOn") val expectedEndOn: LocalDate,
    @JsonKey("expectedStartOn") val expectedStartOn: LocalDate,
    @JsonKey("dslInformation") val dslInformation: DslInformation?
)
