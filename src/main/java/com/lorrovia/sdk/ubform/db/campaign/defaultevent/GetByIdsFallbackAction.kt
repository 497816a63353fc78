/*
 * Emits an empty list for any throwable, as ByIdsCollector does when no campaign ids match.
 */
package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import model.DefaultEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GetByIdsFallbackAction {
    suspend operator fun invoke(collector: FlowCollector<List<DefaultEvent>>, e: Throwable) {
        collector.emit(emptyList())
    }
}
