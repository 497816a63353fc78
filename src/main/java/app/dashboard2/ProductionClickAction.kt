/*
 * Binds a usage model to the usage callback. A call with no arguments reports the model's
 * overviewDate together with the ElectricityProduction type.
 */
package app.dashboard2

import app.cards.TopicalEnergyUsageUiModel
import java.time.Instant
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

private class ProductionClickAction(
    private val onUsageClicked: (Instant, EnergyUsageTypeUIModel) -> Unit,
    private val usage: TopicalEnergyUsageUiModel
) : () -> Unit {
    override fun invoke() = onUsageClicked(usage.overviewDate, EnergyUsageTypeUIModel.ElectricityProduction)
}
