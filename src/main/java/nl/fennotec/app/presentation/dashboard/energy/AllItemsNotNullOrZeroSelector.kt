/*
 * Reads an energy usage's electricity production as a non-null Double selector.
 */
package nl.fennotec.app.presentation.dashboard.energy

import oi.Action1
import energyusage.EnergyUsage

class AllItemsNotNullOrZeroSelector :
    Action1<EnergyUsage, Double> {
    override fun invoke(usage: EnergyUsage) = usage.electricityProduction
}
