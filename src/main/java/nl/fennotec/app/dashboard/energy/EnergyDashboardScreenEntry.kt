/*
 * Adapts the fragment's call to the energy dashboard screen. It resolves the event handler from
 * the lazy provider and forwards everything else under the screen's own parameter names.
 */
package nl.fennotec.app.dashboard.energy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel

/**
 * [EnergyDashboardScreen] as the fragment calls it: [state] navigates, [dependencies] builds the
 * pop-up handler (once per provider).
 */
@Composable
fun EnergyDashboardScreen(
    modifier: Modifier = Modifier,
    viewModel: EnergyDashboardViewModel,
    state: EnergyDashboardHolder,
    dependencies: EnergyDashboardLazyProvider,
    countdownViewModel: TelnoRaCountdownViewModel,
    headerViewModel: DashboardHeaderViewModel,
    dataProvider: FeatureToggles,
) {
    // Keyed on the provider, so recompositions reuse the result and only a new provider instance
    // is called again. A result of another type fails the cast with ClassCastException.
    val eventHandler = remember(dependencies) { dependencies() as EnergyDashboardDependencies }
    // Named arguments pick the overload that has navigator and eventHandler. Because modifier
    // comes first in this function, callers must name the later arguments too.
    EnergyDashboardScreen(
        viewModel = viewModel,
        navigator = state,
        eventHandler = eventHandler,
        telnoRaCountdownViewModel = countdownViewModel,
        headerViewModel = headerViewModel,
        featureFlags = dataProvider,
        modifier = modifier,
    )
}
