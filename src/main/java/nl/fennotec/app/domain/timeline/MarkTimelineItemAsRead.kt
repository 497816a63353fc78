/*
 * Calls the repository's reorder with a one-element list of the id, then syncCounters.
 */
package nl.fennotec.app.domain.timeline

import repository.TimelineRepository

class MarkTimelineItemAsRead(val repository: TimelineRepository) {
    suspend fun markAsRead(id: Int) {
        repository.reorder(listOf(id))
        repository.syncCounters()
    }
}
