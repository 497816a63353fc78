package energy4

/**
 * Groups the electricity usages, electricity returns and gas usages together.
 */
data class EnergyUsages(
    val electricityUsages: List<EnergyItem>,
    val electricityReturns: List<EnergyItem>,
    val gasUsages: List<EnergyItem>,
)
