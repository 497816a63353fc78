/*
 * Serves timeline data by pairing a remote TimelineService with a local TimelineCache. Item reads
 * try the cache first and otherwise fetch from the network, map the raw items to domain
 * TimelineItem values and write the list back to the cache. Counter reads observe the cache, but
 * each new collection first refreshes the cached counter from the network through syncCounters, so
 * the cache is the state both paths share.
 */
package nl.fennotec.app.data.timeline

import app.cache.entry.CachedValue
import entities.TimelineCounter
import app.timeline2.TimelineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import nl.fennotec.app.domain.timeline.model.TimelineAction
import nl.fennotec.app.domain.timeline.model.TimelineMessageType
import app.timeline.TimelineService
import repository.TimelineRepository
import timeline.read.MarkTimelineReadRequest
import storage.TimelineCache

internal class RemoteTimelineRepository(
    private val api: TimelineService,
    private val cache: TimelineCache,
) : TimelineRepository {

    /**
     * Returns the cached list when one exists and getValueIfValid yields a value for the given
     * refreshCache flag; otherwise it fetches from the network, which can also give null.
     */
    override suspend fun fetchItems(refreshCache: Boolean): List<TimelineItem>? =
        cache.getCachedItems()?.getValueIfValid(refreshCache) ?: fetchAndStoreTimeline()

    override fun observeCounters(): Flow<TimelineCounter> =
        cache.observeCounters().onStart {
            syncCounters()
        }

    override suspend fun syncCounters() {
        // Only total and unread from the response details are kept; the cache write is the only
        // output, nothing is returned.
        api.getTimelineCounter().details.let {
            cache.updateCounter(TimelineCounter(it.total, it.unread))
        }
    }

    override suspend fun reorder(ids: List<Int>) {
        api.postTimeline(
            MarkTimelineReadRequest(
                ids = ids,
            ),
        )
    }

    private suspend fun fetchAndStoreTimeline(): List<TimelineItem>? =
        api.getTimelineV2().timelineItems
            ?.map {
                TimelineItem(
                    id = it.id,
                    type = when (it.productType) {
                        "Energy" -> TimelineMessageType.ENERGY
                        "AllInOne" -> TimelineMessageType.ALL_IN_ONE
                        "Mobile" -> TimelineMessageType.MOBILE
                        else -> TimelineMessageType.NONE
                    },
                    title = it.title,
                    subtitle = it.subtitle,
                    description = it.description,
                    isRead = it.isRead,
                    eventDate = it.eventDate,
                    productDisplayString = it.productDisplayString,
                    // An action without text or URL is left out
                    action = it.action?.let { action ->
                        val text = action.text
                        val actionUrl = action.url
                        if (text == null || actionUrl == null) {
                            null
                        } else {
                            TimelineAction(text, action.isCompleted, actionUrl)
                        }
                    },
                )
            }
            ?.also {
                // Only a non-null mapped list is stored; when the response has no items, null is
                // returned and the cache is left untouched.
                cache.setCachedItems(CachedValue(it))
            }
}
