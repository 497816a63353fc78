/*
 * Holds the connections of one contract; dailyVolumes returns an empty list when energyConnections
 * is null.
 */
package energy.volume

import ff.b_2

data class MelreRoVolume(
    @b_2("contractId") private val contractId: Int,
    @b_2("energyConnections") val energyConnections: List<EnergyConnection>?,
)
