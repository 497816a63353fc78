/*
 * Adapts a cursor flow into a flow of sorted DefaultEvent lists; each collect subscribes to the
 * source anew with a ByIdsCollector that shares the given mapper.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import model.DefaultEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ByIdsFlow(
    private val source: Flow<Cursor>,
    private val mapper: DefaultEventDaoImpl
) : Flow<List<DefaultEvent>> {
    override suspend fun collect(collector: FlowCollector<List<DefaultEvent>>) {
        source.collect(ByIdsCollector(collector, mapper))
    }
}
