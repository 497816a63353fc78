package nl.fennotec.app.presentation.timeline

import nl.fennotec.app.presentation.timeline.model.TimelineItemUIModel

/** What the timeline screen reports to its view model. */
interface TimelineView {
    /** The user tapped [item]: it turns read and its details open. */
    fun onMarkItemAsRead(item: TimelineItemUIModel)

    /** The user asked for the timeline again (pull to refresh, retry). */
    fun onRefresh()
}
