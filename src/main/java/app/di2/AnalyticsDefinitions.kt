/*
 * Supplies the FirebaseAnalytics instance for a Koin definition, getting it from the Android
 * Context that the calling scope resolves.
 */
package app.di2

import android.content.Context
import nl.fennotec.app.AppMarker
import com.google.firebase.analytics.FirebaseAnalytics
import hx.a_2
import org.koin.core.scope.Scope

internal class AnalyticsDefinitions(@JvmField val moduleMarker: AppMarker) : (Scope, a_2) -> Any {

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        return FirebaseAnalytics.getInstance(
            scope.get<Context>(),
        )
    }
}
