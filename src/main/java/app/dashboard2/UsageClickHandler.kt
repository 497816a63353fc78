/*
 * A zero-argument callback that, on every call, passes usage.id together with the fixed
 * GasConsumption type to onUsageClicked.
 */
package app.dashboard2

import energyusage.EnergyUsage
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

class UsageClickHandler(
    val onUsageClicked: (Any?, EnergyUsageTypeUIModel) -> Unit,
    val usage: EnergyUsage
) : () -> Unit {

    override fun invoke() {
        onUsageClicked.invoke(usage.id, EnergyUsageTypeUIModel.GasConsumption)
    }
}
