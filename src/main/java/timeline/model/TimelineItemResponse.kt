/*
 * Value for one timeline event, where eventDate is a non-null Joda DateTime while the text fields
 * and action may be null.
 */
package timeline.model

import json.JsonKey

import org.joda.time.DateTime

/**
 * iconImageUrl is private, so callers cannot read it, though it still counts in equals.
 */
data class TimelineItemResponse(
    @JsonKey("id") val id: Int,
    @JsonKey("title") val title: String?,
    @JsonKey("subtitle") val subtitle: String?,
    @JsonKey("productType") val productType: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("iconImageUrl") private val iconImageUrl: String?,
    @JsonKey("isRead") val isRead: Boolean,
    @JsonKey("eventDate") val eventDate: DateTime,
    @JsonKey("productDisplayString") val productDisplayString: String?,
    @JsonKey("action") val action: TimelineActionResponse?,
)
