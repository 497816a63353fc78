/*
 * Wraps one CounterDetails read from the counter key.
 */
package timeline.model

import json.JsonKey

data class TimelineCountersResponse(
    @JsonKey("counter") val details: CounterDetails,
)
