/*
 * JSON-mapped mobile bundle with a required main bundle, an EU bundle that may be null, and a list
 * of extra bundles, each a BundleDetails. canPurchaseExtra arrives as a string.
 */
package app.mobile

import json.JsonKey

data class MobileBundle(
    @JsonKey("canPurchaseExtra") val canPurchaseExtra: String,
    @JsonKey("type") val type: String,
    @JsonKey("mainBundle") val mainBundle: BundleDetails,
    @JsonKey("euBundle") val euBundle: BundleDetails?,
    @JsonKey("extraBundles") val extraBundles: List<BundleDetails>
) {
    override fun toString(): String =
        "MobileBundleResponse(canPurchaseExtra=$canPurchaseExtra, type=$type, mainBundle=$mainBundle, euBundle=$euBundle, extraBundles=$extraBundles)"
}
