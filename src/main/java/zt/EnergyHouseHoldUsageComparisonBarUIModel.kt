/*
 * Carries one comparison bar's title, usage text, width percentage and isOwnUsage flag.
 */
package zt

data class EnergyHouseHoldUsageComparisonBarUIModel(
    val isOwnUsage: Boolean,
    val title: String,
    val widthPercentage: Float,
    val usage: String,
)
