/*
 * Holds the parsed list of extra data bundles that can be bought; the list is null when the
 * response leaves it out.
 */
package app.extradata

import json.JsonKey

/** The extra data bundles that can be bought for a mobile subscription. */
data class MobileExtraDataResponse(
    @JsonKey("extraDataBundles") val extraDataBundles: List<ExtraDataBundle>?,
) {
    /**
     * A bundle's description and type may be absent; its amount and price are doubles, as
     * received.
     */
    data class ExtraDataBundle(
        @JsonKey("id") val id: Int,
        @JsonKey("amount") val amount: Double,
        @JsonKey("price") val price: Double,
        @JsonKey("description") val description: String?,
        // "NL" (the Netherlands) or "EU" (roaming in the EU)
        @JsonKey("type") val type: String?,
    )
}
