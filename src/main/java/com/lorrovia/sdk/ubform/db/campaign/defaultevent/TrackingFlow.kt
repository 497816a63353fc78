/*
 * Re-collects the source cursor flow on each collect and maps every cursor to a nullable tracking
 * string through TrackingCollector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackingFlow(
    private val source: Flow<Cursor>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TrackingCollector(collector))
    }
}
