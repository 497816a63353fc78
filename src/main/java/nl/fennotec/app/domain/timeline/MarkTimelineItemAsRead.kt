package nl.fennotec.app.domain.timeline

import app.preferences.PreferenceRepository

class MarkTimelineItemAsRead(val repository: PreferenceRepository) {
    suspend fun markAsRead(id: Int) {
        // The id is passed as a single-element list, then sync runs after reorder so the change is
        // pushed once it is applied.
        repository.reorder(listOf(id))
        repository.sync()
    }
}
