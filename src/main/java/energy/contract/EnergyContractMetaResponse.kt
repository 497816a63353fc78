package energy.contract

import json.JsonKey

/**
 * The energy contract meta API object.
 *
 * @property electricityEan The electricity EAN number.
 * @property hasProduction Whether production is present.
 * @property state The state.
 */
data class EnergyContractMetaResponse(
    @JsonKey("electricityEan") private val electricityEan: String? = null,
    @JsonKey("hasProduction") val hasProduction: Boolean? = null,
    @JsonKey("state") val state: String? = null
)
