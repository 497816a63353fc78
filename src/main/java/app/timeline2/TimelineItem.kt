/*
 * One timeline entry for display, with an id, a message type, a read flag and an event time, plus
 * optional texts, a product label and an action.
 */
package app.timeline2

import nl.fennotec.app.domain.timeline.model.TimelineAction
import nl.fennotec.app.domain.timeline.model.TimelineMessageType
import org.joda.time.DateTime

data class TimelineItem(
        val id: Int,
        val type: TimelineMessageType,
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val isRead: Boolean,
        val eventDate: DateTime,
        val productDisplayString: String?,
        val action: TimelineAction?
)
