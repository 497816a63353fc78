package app.energy3

import json.JsonKey

/**
 * The customer's permissions for an energy contract: daily meter readings, and allocation (the
 * grid operator sharing the readings).
 */
data class EnergyDailyReadingMandateResponse(
    @JsonKey("readingsMandate") val readingsMandate: Boolean,
    @JsonKey("allocationMandate") val allocationMandate: Boolean,
)
