package repository

import app.timeline2.TimelineItem
import entities.TimelineCounter
import kotlinx.coroutines.flow.Flow

/** The timeline's items and counters, as the data layer serves them. */
interface TimelineRepository {
    /** The timeline items, from the cache unless [refreshCache] asks for fresh ones; null when none came. */
    suspend fun fetchItems(refreshCache: Boolean): List<TimelineItem>?

    /** The counters as they change; collecting starts a sync of them. */
    fun observeCounters(): Flow<TimelineCounter>

    /** Fetches the counters and stores them for [observeCounters]. */
    suspend fun syncCounters()

    /** Marks the items with these ids as read. */
    suspend fun reorder(ids: List<Int>)
}
