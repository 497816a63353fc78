/*
 * Acts as an indexed Koin definition for a log formatter, the remote timeline repository, the
 * energy reading holder and the usage day filter, with dependencies taken from the passed scope.
 */
package app.di2

import app.timeline.TimelineService
import nl.fennotec.app.data.timeline.RemoteTimelineRepository
import nl.fennotec.app.domain.product.energy.EnergyReadingHolder
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageDayFilter
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageTexts
import cache.TimelineCache
import hx.a_2
import energy.EnergyProductSource
import logging.LogFormatter
import org.koin.core.scope.Scope

internal class TimelineDefinitions2(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        // Values other than 0, 1 and 2, such as 3 or -1, fall through to the UsageDayFilter
        // branch.
        return when (idx) {
            0 ->
                LogFormatter()
            1 ->
                ProviderQualifiers.providerModule
                    .run {
                        // The repository is given the timeline service and the timeline cache, in
                        // that order, both resolved on every call.
                        RemoteTimelineRepository(
                            scope.get<TimelineService>(),
                            scope.get<TimelineCache>(),
                        )
                    }
            2 ->
                AppModule.appModule
                    .run {
                        EnergyReadingHolder(
                            scope.get<EnergyProductSource>(),
                        )
                    }
            else ->
                AppModule2.appModule
                    .run {
                        UsageDayFilter(
                            scope.get<UsageTexts>(),
                        )
                    }
        }
    }
}
