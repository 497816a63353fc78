package energy.melrero.model

import json.JsonKey

/**
 * Top-level wrapper; the payload sits under the "melreRoInfo" key.
 */
data class EnergyMelreRoResponse (
    @JsonKey("melreRoInfo") val melreRoInfo: MelreRoInfo
)
