/*
 * Pairs a title with an amount string for one insight details section.
 */
package st

data class InsightDetailsSectionUIModel(
    val title: String,
    val amountWithUnit: String,
)
