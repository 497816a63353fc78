/*
 * Emits an empty list for any throwable, the same result as a table with no rows.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import model.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllFallbackAction {
    suspend operator fun invoke(collector: FlowCollector<List<DefaultEvent>>, e: Throwable) {
        collector.emit(emptyList())
    }
}
