/*
 * Groups a main bundle and its limit type with an optional EU bundle, a possibly empty list of
 * extras, and the extra-purchase type.
 */
package mobile2

import nl.fennotec.app.domain.product.mobile.model.MobileLimitType
import nl.fennotec.app.domain.product.mobile.model.bundle.MobilePurchaseExtraType

data class MobileBundle(
    val canPurchaseExtra: MobilePurchaseExtraType,
    val mainBundleLimitType: MobileLimitType,
    val mainBundle: MobileBundleDetails,
    val euBundle: MobileBundleDetails?,
    val extraBundles: List<MobileBundleDetails>,
)
