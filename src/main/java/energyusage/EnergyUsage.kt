package energyusage

import nl.fennotec.app.domain.product.energy.usagecosts.model.usage.EnergyUsageAmount

/** Domain model for the total energy usage overview */
data class EnergyUsage(
	val electricityConsumption: EnergyUsageAmount?,
	val electricityProduction: EnergyUsageAmount?,
	val gasConsumption: EnergyUsageAmount?
)
