/*
 * Emits 0L for any throwable, the same value the collector gives when no row is stored.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.FlowCollector

internal class AppLaunchTimeFallbackAction {
    suspend operator fun invoke(collector: FlowCollector<Long>, e: Throwable) {
        collector.emit(0L)
    }
}
