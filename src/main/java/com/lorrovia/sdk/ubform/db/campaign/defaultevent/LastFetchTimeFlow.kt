/*
 * Re-collects the source cursor flow on each collect and maps every cursor to a fetch time through
 * LastFetchTimeCollector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastFetchTimeFlow(
    private val source: Flow<Cursor>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(LastFetchTimeCollector(collector))
    }
}
