/*
 * Builds four kinds of objects from the scope, chosen by kind: renewal strings that need an
 * Android Context, a mobile extra-data use case, a loading reducer over a LoadingState, and config
 * settings. Kinds 0, 1 and 2 are matched exactly, and every other value, such as 3 or 7, falls
 * through to ConfigSettings.
 */
package app.di2

import android.content.Context
import config.ConfigRepository
import config.ConfigSettings
import functions.Function2
import loading.LoadingReducer
import app.repository2.MobileRepository
import nl.fennotec.app.domain.generic.LoadingState
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.mobile.FetchMobileExtraData
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import ui.renewal.strings.AllInOneRenewalStrings

// `kind` selects which definition this factory builds.
class MobileFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 ->
            AllInOneRenewalStrings(
                scope.a(null, Context::class, null),
            )
        1 ->
            FetchMobileExtraData(
                scope.a(null, MobileRepository::class, null),
                scope.a(null, FetchProducts::class, null),
            )
        // LoadingReducer gets its LoadingState from the scope rather than from params.
        2 ->
            LoadingReducer(
                scope.a(null, LoadingState::class, null),
            )
        else ->
            ConfigSettings(
                scope.a(null, ConfigRepository::class, null),
            )
    }
}
