package energy.volume

import ff.b_2

/**
 * melreRoVolume is non-null, so dailyVolumes reads it without a null check.
 */
data class EnergyMelreRoVolumeResponse(
    @b_2("melreRoVolume")
    val melreRoVolume: MelreRoVolume,
)
