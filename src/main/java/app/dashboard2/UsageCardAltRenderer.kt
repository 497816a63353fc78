/*
 * Wraps electricityProductionChart in a composable function object that holds the usage model,
 * click callback, feature toggles and modifier from construction. Each invocation passes all four
 * unchanged. It differs from UsageCardRenderer only in which chart function it calls.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.TopicalEnergyUsageUiModel
import java.time.Instant
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

private class UsageCardAltRenderer(
    private val usage: TopicalEnergyUsageUiModel,
    private val onUsageClicked: (Instant, EnergyUsageTypeUIModel) -> Unit,
    private val featureFlags: FeatureToggles,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        electricityProductionChart(
            usage = usage,
            onUsageClicked = onUsageClicked,
            featureFlags = featureFlags,
            modifier = modifier
        )
    }
}
