/*
 * Reads an energy usage's gas consumption, which may be null, as a selector.
 */
package nl.fennotec.app.presentation.dashboard.energy

import oi.Action1
import energyusage.EnergyUsage

class AnyItemNotNullSelector : Action1<EnergyUsage, Double?> {
    override fun invoke(usage: EnergyUsage) = usage.gasConsumption
}
