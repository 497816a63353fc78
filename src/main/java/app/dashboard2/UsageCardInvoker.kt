/*
 * Holds the arguments of one EnergyUsageCharts.gasConsumptionChart call so the chart can be
 * requested again with a later composer.
 */
package app.dashboard2

import energyusage.EnergyUsage
import nl.fennotec.app.domain.generic.FeatureFlags
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

class UsageCardInvoker(
    val usage: EnergyUsage,
    val onUsageClicked: (Any?, EnergyUsageTypeUIModel) -> Unit,
    val featureFlags: FeatureFlags,
    val modifier: androidx.compose.ui.f_2?,
    val changed: Int,
    val defaults: Int
) : (androidx.compose.runtime.i_2, Int) -> Unit {

    /**
     * force is ignored. changed is ORed with 1 and passed through a_2.o, while modifier and
     * defaults are forwarded exactly as stored.
     */
    override fun invoke(composer: androidx.compose.runtime.i_2, force: Int) {
        EnergyUsageCharts.gasConsumptionChart(usage, onUsageClicked, featureFlags, modifier, composer, androidx.compose.foundation.a_2.o(changed or 1), defaults)
    }
}
