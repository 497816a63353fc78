/*
 * Converts network responses for mobile bundles and extra-order payments into the app's mobile
 * models. The bundle summary maps its purchase-extra and limit-type strings to enums. It then
 * converts its main, optional EU and extra bundles through the per-bundle converter, so a single
 * unknown type anywhere aborts the whole conversion with an exception. A payment response becomes
 * an order only when both its URL and its transaction id are present.
 */
package nl.fennotec.app.data.product.mobile

import android.content.res.Resources
import app.mobile.BundleDetails
import app.mobile.MobileBundle
import app.payment.ExtraOrderPaymentResponse
import mobile2.MobileBundleDetails
import mobile2.MobileBundle as MobileProductDetails
import mobile.MobileOrder
import nl.fennotec.app.domain.product.mobile.model.MobileLimitType
import nl.fennotec.app.domain.product.mobile.model.bundle.MobileBundleType
import nl.fennotec.app.domain.product.mobile.model.bundle.MobilePurchaseExtraType

/**
 * Holds no state, only extension functions, which callers bring into scope by importing them or
 * through with(MobileMapper).
 */
object MobileMapper {

    /**
     * The raw strings are lowercased before matching, so "NLEU" and "nleu" both give NlEu. Any
     * value outside the listed ones throws Resources.NotFoundException instead of falling back to
     * a default.
     */
    fun MobileBundle.toMobileProductDetails(): MobileProductDetails {
        return MobileProductDetails(
            canPurchaseExtra = when (this.canPurchaseExtra.lowercase()) {
                "nl" -> MobilePurchaseExtraType.Nl
                "eu" -> MobilePurchaseExtraType.Eu
                "nleu" -> MobilePurchaseExtraType.NlEu
                "none" -> MobilePurchaseExtraType.None
                else -> throw Resources.NotFoundException("Attempting to parse unknown purchase extra type $canPurchaseExtra")
            },
            mainBundleLimitType = when (this.type.lowercase()) {
                "unlimited_monthly" -> MobileLimitType.UnlimitedMonthly
                "unlimited_daily" -> MobileLimitType.UnlimitedDaily
                "limited" -> MobileLimitType.Limited
                else -> throw Resources.NotFoundException("Attempting to parse unknown bundle limit type $type")
            },
            mainBundle = mainBundle.toMobileBundleDetails(),
            euBundle = euBundle?.toMobileBundleDetails(),
            extraBundles = extraBundles.map { it.toMobileBundleDetails() }
        )
    }

    /**
     * Limit, usage and expiry are passed by position, so their order must match the
     * MobileBundleDetails constructor. The type string is matched without regard to case, so
     * "EXTRA_EU" gives ExtraEu, while "main" becomes MainNl.
     */
    fun BundleDetails.toMobileBundleDetails(): MobileBundleDetails {
        return MobileBundleDetails(
            limit,
            isUnlimited,
            usage,
            daysUntilExpiration,
            when (type.lowercase()) {
                "main" -> MobileBundleType.MainNl
                "eu" -> MobileBundleType.Eu
                "extra_eu" -> MobileBundleType.ExtraEu
                "extra_nl_eu" -> MobileBundleType.ExtraNlEu
                else -> throw Resources.NotFoundException("Attempting to parse unknown bundle type $type")
            }
        )
    }

    /**
     * The payment URL is checked before the transaction id, so a response lacking both reports the
     * URL; the amount is passed through unchanged.
     */
    fun ExtraOrderPaymentResponse.toPaymentLink(): MobileOrder {
        return MobileOrder(
            paymentUrl = paymentUrl ?: throw NullPointerException("Payment url is null"),
            transactionId = transactionId ?: throw NullPointerException("transaction id is null"),
            paymentAmount = paymentAmount
        )
    }
}
