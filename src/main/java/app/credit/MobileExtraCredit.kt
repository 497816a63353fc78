/*
 * Extra credit data, where both the maximum and the bundle list may be null.
 */
package app.credit

data class MobileExtraCredit(
    val maximumBundleCredit: Double?,
    val extraCreditBundles: List<ExtraCreditBundle>?
)
