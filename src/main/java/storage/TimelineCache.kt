/*
 * Holds timeline data in memory between fetches. Items are a plain field that is replaced whole
 * and read on demand. Counters sit in a state flow, so collectors receive each update.
 */
package storage

import app.cache.entry.CachedValue
import app.timeline2.TimelineItem
import entities.TimelineCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The timeline kept in memory: the last fetched items with the moment they were stored, and the
 * last counters, which observers see as they change. Nothing is kept before the first fetch.
 */
class TimelineCache {
    /**
     * Null until setCachedItems is first called; each call replaces the whole entry.
     */
    private var cachedItems: CachedValue<List<TimelineItem>>? = null
    /**
     * Starts null so that observeCounters can filter out the unset state; a StateFlow also skips
     * an update equal to its current value.
     */
    private val counter = MutableStateFlow<TimelineCounter?>(null)

    fun getCachedItems(): CachedValue<List<TimelineItem>>? = cachedItems

    fun setCachedItems(items: CachedValue<List<TimelineItem>>) {
        cachedItems = items
    }

    /** The stored counters and each later update; nothing is emitted until one is stored. */
    fun observeCounters(): Flow<TimelineCounter> = counter.filterNotNull()

    fun updateCounter(timelineCounter: TimelineCounter) {
        counter.value = timelineCounter
    }
}
