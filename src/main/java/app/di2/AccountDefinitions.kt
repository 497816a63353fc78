/*
 * Builds one of four unrelated objects for Koin, choosing the class from kind and taking every
 * constructor argument from the resolving scope. Kinds 0 to 2 are exact matches. Any other value,
 * negative ones included, falls through to ExtraDataHolder, so a mistyped kind still returns that
 * holder instead of failing.
 */
package app.di2

import accountdata.AccountSyncRepository
import android.content.Context
import nl.fennotec.app.domain.account.AccountRepositories
import nl.fennotec.app.domain.product.energy.free.TelnoRaSettingsMapper
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaState
import nl.fennotec.app.domain.product.energy.free.IsCurrentProductTelnoRa
import nl.fennotec.app.more.contract.TvCardRecordingTexts
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataHolder
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataSource
import notification.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileRepository

// Koin factory definitions, the created type is chosen by kind.
class AccountDefinitions(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call creates a new instance. Each scope.get fails resolution if its type has no
     * registered definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Only kind 0 needs an Android Context, so only this branch depends on one being
        // registered.
        0 -> TvCardRecordingTexts(scope.get<Context>())
        1 -> AccountRepositories(
            scope.get<ProfileRepository>(),
            scope.get<NotificationRepository>(),
            scope.get<AccountSyncRepository>()
        )
        // Depends on IsCurrentProductTelnoRa, which is itself a definition that must be
        // registered.
        2 -> GetTelnoRaState(scope.get<TelnoRaSettingsMapper>(), scope.get<IsCurrentProductTelnoRa>())
        else -> ExtraDataHolder(scope.get<ExtraDataSource>())
    }
}
