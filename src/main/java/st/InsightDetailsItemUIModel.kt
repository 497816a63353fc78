/*
 * Holds an insight row's title and amount, with optional normal and off-peak sections.
 */
package st

data class InsightDetailsItemUIModel(
    val title: String,
    val amountWithUnit: String,
    val normal: InsightDetailsSectionUIModel?,
    val offPeak: InsightDetailsSectionUIModel?,
)
