/*
 * Builds a session, advice or settings object for Koin, picked by the construction-time integer.
 * Dependencies are taken through scope.a and cast.
 */
package app.di2

import config.ConfigRepository
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceHolder
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel
import nl.fennotec.app.presentation.more.settings.SettingsRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.SessionRepository
import sessionapi.SessionApi

/**
 * The three branches share no dependencies, so each variant needs only its own types to be
 * resolvable in the scope.
 */
internal class PersonalAdviceDefinitions(private val variant: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        when (variant) {
            // Variant 0 needs a SessionApi to be resolvable in the scope.
            0 -> SessionRepository(scope.a(null, SessionApi::class, null) as SessionApi)
            // The use case and the holder are resolved separately, so each follows its own Koin
            // definition.
            1 -> PersonalAdviceViewModel(scope.a(null, FetchMonthlyAmountSuggestion::class, null) as FetchMonthlyAmountSuggestion, scope.a(null, PersonalAdviceHolder::class, null) as PersonalAdviceHolder)
            else -> SettingsRoute(scope.a(null, ConfigRepository::class, null) as ConfigRepository)
        }
}
