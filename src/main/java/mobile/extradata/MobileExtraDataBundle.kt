/*
 * Carries one extra data bundle's id, size in gigabytes, price, optional duration and optional
 * type.
 */
package mobile.extradata

import nl.fennotec.app.domain.product.mobile.model.extradata.ExtraDataBundleType

data class MobileExtraDataBundle(
    val id: Int,
    val bundleSizeGb: Double,
    val price: Double,
    val duration: String?,
    val bundleType: ExtraDataBundleType?
)
