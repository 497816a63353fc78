package energy.model

import json.JsonKey

/** An advance (monthly) amount of an energy contract, in euros. */
data class AdvanceAmount(
    @JsonKey("amount") val amount: Double,
)
