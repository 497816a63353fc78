/*
 * Emits 0L for any throwable, the same value as when no fetch time is stored.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal class LastFetchTimeFallbackAction {
    suspend operator fun invoke(collector: FlowCollector<Long>, e: Throwable) {
        collector.emit(0L)
    }
}
