/*
 * Builds TimelineHolder for kind 0, VoipAllInOneEmpty for kind 1 and TvPackagesAllInOneScreen for
 * any other kind, so kind 2 and kind 9 give the same screen.
 */
package app.di2

import analytics.ConfigRepository
import nl.fennotec.app.domain.timeline.TimelineHolder
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneEmpty
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.TimelineRepository as PreferenceRepository

// Koin factory definitions, the created type is chosen by kind.
class TimelineDefinitions3(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // PreferenceRepository is an import alias for repository.TimelineRepository, which is the
        // same type GetTimeline takes.
        0 -> TimelineHolder(scope.get<PreferenceRepository>())
        1 -> VoipAllInOneEmpty()
        else -> TvPackagesAllInOneScreen(scope.get<ConfigRepository>())
    }
}
