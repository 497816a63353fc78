/*
 * Emits null for any throwable, the same value as a missing tracking key.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal class TrackingFallbackAction {
    suspend operator fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        collector.emit(null)
    }
}
