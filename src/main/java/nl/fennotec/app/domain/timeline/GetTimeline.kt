/*
 * Loads timeline items from the repository, giving an empty list when it returns null.
 */
package nl.fennotec.app.domain.timeline

import repository.TimelineRepository
import app.timeline2.TimelineItem

class GetTimeline(val repository: TimelineRepository) {
    suspend fun loadTimeline(forceRefresh: Boolean): List<TimelineItem> {
        return repository.fetchItems(forceRefresh) ?: emptyList()
    }
}
