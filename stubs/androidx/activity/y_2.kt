// Stand-in for y_2, a class into which the app's shrunk build merged one of its own helpers: the
// pick of one month's figures from the energy monthly usage response. The app calls only e.
package androidx.activity

import energy.usage.EnergyMonthlyUsageResponse
import energy4.EnergyMonthlyItem

object y_2 {
    /**
     * The latest month's figures of [productType] ("ELK", "GAS") and [usageType] ("LVR"
     * consumption, "TLV" production), as [extractor] takes them; null when there is no such month.
     */
    @JvmStatic
    fun e(
        usages: List<EnergyMonthlyUsageResponse.MonthlyUsage>,
        productType: String,
        usageType: String,
        extractor: (EnergyMonthlyUsageResponse.MonthlyUsage) -> EnergyMonthlyItem?,
    ): EnergyMonthlyItem? =
        usages.filter { it.productType == productType && it.usageType == usageType }
            .maxByOrNull { it.month }
            ?.let(extractor)
}
