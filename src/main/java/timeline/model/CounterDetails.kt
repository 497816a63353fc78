package timeline.model

import json.JsonKey

/**
 * The timeline's counters as the service sends them: all items, and how many of them are unread.
 */
data class CounterDetails(
    @JsonKey("total") val total: Int,
    @JsonKey("unread") val unread: Int,
)
