package timeline.read

import json.JsonKey

/**
 * @property ids The ids of the timeline items that need to be marked as read.
 */
data class MarkTimelineReadRequest(
    @JsonKey("ids") private val ids: List<Int>
)
