/*
 * Holds internet speeds, type, a cost in cents and one-time bundles, and sums the bundles' prices.
 */
package app.internet

import app.dashboard.OneTimeBundle

data class InternetDetails(
    val maxDownloadSpeed: Int,
    val maxUploadSpeed: Int,
    val internetType: String?,
    val costsCents: Long,
    val oneTimeBundles: List<OneTimeBundle>
) {
    /**
     * This is recomputed on every read, and an empty list gives 0.
     */
    val oneTimeBundlesTotal: Long get() {
        var totalCost: Long = 0
        oneTimeBundles.forEach { totalCost += it.priceCents }
        return totalCost
    }
}
