/*
 * Pairs an EnergyAmount with whether that amount was interpolated.
 */
package app.energy.costs

import energy4.EnergyAmount

data class LanteRiaAmount(
    val amount: EnergyAmount,
    val isInterpolated: Boolean
)
