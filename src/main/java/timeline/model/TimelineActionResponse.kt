/*
 * Value for one timeline action, where the actionId key fills id and actionUrl fills url.
 */
package timeline.model

import json.JsonKey

/**
 * id, type and parameters are private, but equality still compares them.
 */
data class TimelineActionResponse(
    @JsonKey("actionId") private val id: Int,
    @JsonKey("type") private val type: String?,
    @JsonKey("text") val text: String?,
    @JsonKey("actionUrl") val url: String?,
    @JsonKey("isCompleted") val isCompleted: Boolean,
    @JsonKey("parameters") private val parameters: List<Any>?,
)
