/*
 * Maps a cursor flow to lists of DefaultEvent by re-collecting the source on each collect through
 * a GetAllCollector that uses the given mapper.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import android.database.Cursor
import model.DefaultEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllFlow(
    private val source: Flow<Cursor>,
    private val mapper: DefaultEventDaoImpl
) : Flow<List<DefaultEvent>> {
    override suspend fun collect(collector: FlowCollector<List<DefaultEvent>>) {
        source.collect(GetAllCollector(collector, mapper))
    }
}
