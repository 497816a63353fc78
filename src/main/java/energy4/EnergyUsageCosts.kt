/*
 * Bundles a monthly amount, dated cost items, and electricity and gas cost flags.
 */
package energy4

data class EnergyUsageCosts(
    val monthlyAmount: Double,
    val usageCosts: List<UsageCostsItem>,
    val hasElectricityCost: Boolean,
    val hasGasCost: Boolean,
)
