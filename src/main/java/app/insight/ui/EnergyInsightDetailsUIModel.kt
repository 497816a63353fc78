/*
 * Holds a header and one optional detail item for each energy category shown in an insight's
 * detail view.
 */
package app.insight.ui

data class EnergyInsightDetailsUIModel(
    val header: String,
    val electricityUsage: EnergyInsightDetailItem?,
    val electricityReturn: EnergyInsightDetailItem?,
    val gasUsage: EnergyInsightDetailItem?,
    val expectedAmount: EnergyInsightDetailItem?,
    val melreRo: EnergyInsightDetailItem?
)
