/*
 * Keeps separate lists of dated electricity and gas volumes as MelreRoUsageItem entries.
 */
package energy4

data class EnergyUsageMelreRo(
    val electricityMelreRoVolumes: List<MelreRoUsageItem>,
    val gasMelreRoVolumes: List<MelreRoUsageItem>,
)
