/*
 * Supplies a VersionCheckConfiguration holding three strings read from resources through the
 * scope's Context: the remote config key names for the minimum app version, the minimum preferred
 * app version and the minimum OS version.
 */
package app.di2

import android.content.Context
import nl.fennotec.app.AppMarker
import nl.fennotec.app.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import versioncheck.VersionCheckConfiguration

class MinimumVersionDefinition(val module: AppMarker) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    val context = scope.get<Context>()
    return VersionCheckConfiguration(
        context.getString(R.string.remote_key_minimum_app_version),
        context.getString(R.string.remote_key_minimum_preferred_app_version),
        context.getString(R.string.remote_key_minimum_os_version)
    )
  }
}
