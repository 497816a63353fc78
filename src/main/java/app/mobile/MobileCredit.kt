package app.mobile

import json.JsonKey

/** The call credit left on a mobile subscription, and whether it suffices for the period. */
data class MobileCredit(
    @JsonKey("amount") val amount: Double,
    @JsonKey("isSufficient") val isSufficient: Boolean,
)
