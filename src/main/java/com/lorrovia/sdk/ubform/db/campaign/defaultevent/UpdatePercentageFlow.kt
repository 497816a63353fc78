/*
 * Binds a campaign id and a percentage to a cursor flow; each collect re-collects the source and
 * turns each cursor into an update count through UpdatePercentageCollector.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePercentageFlow(
    private val source: Flow<Cursor>,
    private val dao: DefaultEventDaoImpl,
    private val campaignId: String,
    private val percentage: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(UpdatePercentageCollector(collector, dao, campaignId, percentage))
    }
}
