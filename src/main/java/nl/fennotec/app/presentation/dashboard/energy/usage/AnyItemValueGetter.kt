/*
 * Exposes an EnergyUsage's percentageBackTotal as the Action1 result, passing it through
 * unchanged, null included.
 */
package nl.fennotec.app.presentation.dashboard.energy.usage

import energyusage.EnergyUsage
import functions.Action1
import java.math.BigDecimal

internal class AnyItemValueGetter() : Action1<EnergyUsage, BigDecimal?> {
    override fun invoke(p1: EnergyUsage): BigDecimal? {
        return p1.percentageBackTotal;
    }
}
