/*
 * Acts as an indexed Koin definition that builds the renewal holder, the advice information view
 * model or the report move route, taking every constructor argument from the passed scope.
 */
package app.di2

import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.domain.renewal.RenewalHolder
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInfo
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel
import nl.fennotec.app.presentation.more.reportmove.ReportMoveRoute
import config.ConfigRepository
import hx.a_2
import renewal.RenewalRepository
import org.koin.core.scope.Scope

internal class RenewalAdviceDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        // Index 0 gives RenewalHolder and 1 the view model; any other value, for example 2 or 10,
        // gives ReportMoveRoute.
        return when (idx) {
            0 ->
                RenewalHolder(
                    scope.get<RenewalRepository>(),
                )
            1 ->
                AppModule2.appModule
                    .run {
                        AdviceInformationViewModel(
                            scope.get<FetchMonthlyAmountSuggestion>(),
                            scope.get<AdviceInfo>(),
                        )
                    }
            else ->
                AppModule2.appModule
                    .run {
                        ReportMoveRoute(
                            scope.get<ConfigRepository>(),
                        )
                    }
        }
    }
}
