/*
 * Acts as a Koin definition factory that builds one of four logging, service, account or dashboard
 * objects, picked by the index fixed at construction. Each invoke call resolves the needed
 * dependencies from the passed scope, constructs the object and returns it typed as Any.
 */
package app.di2

import nl.fennotec.app.domain.account.AccountUpdater
import nl.fennotec.app.data.service.ServiceMarker
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageChartBuilder
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageTexts
import hx.a_2
import account.AccountRepository2
import logging.CrashReportingTree
import logging.LogFormatter
import org.koin.core.scope.Scope
import remote.TimelineRemoteSource

internal class DashboardDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        // Any idx outside 0..2, including negatives, falls to else, so DashboardDefinitions(7) and
        // DashboardDefinitions(-1) both build a UsageChartBuilder.
        return when (idx) {
            0 ->
                CrashReportingTree(
                    scope.get<LogFormatter>(),
                    scope.get<TimelineRemoteSource>(),
                )
            1 ->
                ProviderQualifiers.providerModule
                    .run {
                        ServiceMarker()
                    }
            2 ->
                AppModule.appModule
                    .run {
                        AccountUpdater(
                            scope.get<AccountRepository2>(),
                        )
                    }
            else ->
                AppModule2.appModule
                    .run {
                        UsageChartBuilder(
                            scope.get<UsageTexts>(),
                            scope.get<EnergyChartItemsBuilder>(),
                        )
                    }
        }
    }
}
