package app.extracredit

import json.JsonKey

/** A call credit bundle that can be bought for a mobile subscription. */
data class ExtraCreditBundleResponse(
    @JsonKey("bundleId") val bundleId: Int,
    @JsonKey("price") val price: Double,
)
