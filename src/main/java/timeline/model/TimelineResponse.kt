/*
 * One page of timeline events, where timelineItems may be null rather than empty.
 */
package timeline.model

import json.JsonKey

/**
 * pageIndex and pageSize are private and unreadable from outside.
 */
data class TimelineResponse(
    @JsonKey("pageIndex") private val pageIndex: Int,
    @JsonKey("pageSize") private val pageSize: Int,
    @JsonKey("timelineEvents") val timelineItems: List<TimelineItemResponse>?,
)
