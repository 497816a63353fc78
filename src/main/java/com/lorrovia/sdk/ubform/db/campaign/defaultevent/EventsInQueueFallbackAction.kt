/*
 * Emits a fresh empty list for any throwable, which matches the collector's result for an empty
 * queue.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal class EventsInQueueFallbackAction {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<String>>, e: Throwable) {
        collector.emit(ArrayList())
    }
}
