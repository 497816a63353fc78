/*
 * An immutable list item; marking it read produces a new copy rather than changing the item.
 */
package nl.fennotec.app.presentation.timeline.model

import app.timeline.model.TimelineDetailUIModel
import nl.fennotec.app.domain.timeline.model.TimelineMessageType

/**
 * One message of the timeline list as the screen shows it: [date] is already formatted, and
 * [details] is null when tapping the item opens nothing.
 */
data class TimelineItemUIModel(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val date: String,
    val type: TimelineMessageType,
    val isUnread: Boolean,
    val details: TimelineDetailUIModel?,
) {
    /**
     * markAsRead keeps the id, texts and details; applied to an item that is already read, it
     * returns an equal copy.
     */
    companion object {
        /** The same item, shown as read. */
        fun markAsRead(item: TimelineItemUIModel): TimelineItemUIModel = item.copy(isUnread = false)
    }
}
